/*
 * A MIDlet slideshow that shows one JPEG resource at a time in a form, moving between slides with
 * two commands. startApp builds the form and shows slide 0, and each command swaps the form's
 * single image for the slide picked by slideNum.
 */
import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GoldGirl extends MIDlet {

	private Display display;
	private Form form;
	private Command next, back;
	private Image image;
	private MyCommandListener cl = new MyCommandListener();

	/**
	 * Slides are numbered 0 to 14; after the first command the index stays within 1..14.
	 */
	private int slideNum=0, maxSlideNum=14;

	public void destroyApp(boolean unconditional){
		form = null;
		notifyDestroyed();
	}

	public void pauseApp(){

	}

	public void startApp(){

    	display = Display.getDisplay(this);

    	form = new Form("Gold Girl - Elena");
    	form.setCommandListener(cl);

    	next = new Command("next", Command.BACK, 1);
    	form.addCommand(next);

        back = new Command("back", Command.OK, 1);
    	form.addCommand(back);

    	setImage("/0.jpg");
    	display.setCurrent(form);
	}

	public void setImage(String source){

		try {
			image = Image.createImage(source);
		} catch (IOException e) {}
		form.append(image);
	}

	private class MyCommandListener implements CommandListener{

		public void commandAction(Command c, Displayable d){

			if(c == next && slideNum < maxSlideNum){slideNum++;}

			// Next on maxSlideNum wraps to 1; slide 0
			// shows only at start.
			else if(c == next && slideNum == maxSlideNum){slideNum=1;};

			// Back stops at 1, so slide 0 cannot be reached again.
			if(c == back && slideNum > 1){slideNum--;};

			// Removing item 0 before appending keeps just one image in the form.
			form.delete(0);
			setImage("/" + Integer.toString(slideNum) + ".jpg");
		}
	}
}
