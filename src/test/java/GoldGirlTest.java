/*
 * Tests run the GoldGirl MIDlet in MicroEmulator's headless host. Each test launches it, waits
 * until its display shows a form, then fires its next and back commands. It reads the private
 * slideNum field to check which slide the form shows.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.*;
import javax.microedition.midlet.MIDlet;
import org.junit.*;
import org.microemu.*;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

public class GoldGirlTest {

	private MIDlet midlet;
	private DisplayAccess display;
	private Form form;

	@Before
	public void start() throws Exception {
		System.setProperty("java.awt.headless", "true");
		MIDlet old = MIDletBridge.getCurrentMIDlet();
		// Launch returns before the MIDlet has a screen, so the loop below polls every 10 ms until
		// a new MIDlet replaces the earlier one and its display has a current screen.
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "GoldGirl"});
		while ((midlet = MIDletBridge.getCurrentMIDlet()) == old || (display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess()) == null || display.getCurrent() == null) Thread.sleep(10);
		form = (Form) display.getCurrent();
	}

	private Command command(int i) {
		return ((CommandUI) display.getCurrentUI().getCommandsUI().get(i)).getCommand();
	}

	private Image image() {
		assertEquals(1, form.size());
		return ((ImageItem) form.get(0)).getImage();
	}

	private int press(String label) throws Exception {
		// Only the first two commands are checked; a label matching neither fires nothing.
		for (int i = 0; i < 2; i++) if (command(i).getLabel().equals(label)) display.commandAction(command(i), form);
		return slide();
	}

	private int slide() throws Exception {
		// Reflection exposes the slide index, which has no public accessor.
		java.lang.reflect.Field slide = GoldGirl.class.getDeclaredField("slideNum");
		slide.setAccessible(true);
		return slide.getInt(midlet);
	}

	@Test
	public void startShowsSlideZeroWithNextAndBack() throws Exception {
		assertEquals("Gold Girl - Elena", form.getTitle());
		assertNotNull(image());
		assertEquals("next back", command(0).getLabel() + " " + command(1).getLabel());
		assertEquals(0, slide());
	}

	@Test
	public void nextShowsEachSlideThenWrapsToOne() throws Exception {
		for (int i = 1; i <= 15; i++) {
			Image shown = image();
			// Starting at slide 0, press i gives slide i up to 14; the fifteenth press wraps to 1,
			// not 0.
			assertEquals(i < 15 ? i : 1, press("next"));
			assertNotSame(shown, image());
		}
	}

	@Test
	public void backStopsAtSlideOne() throws Exception {
		press("next");
		press("next");
		Image shown = image();
		// Two presses of next reach slide 2; back goes to 1, and a second back stays at 1.
		assertEquals(1, press("back"));
		assertNotSame(shown, image());
		assertEquals(1, press("back"));
	}

	@Test
	public void missingImageShowsPreviousAgain() {
		Image shown = image();
		((GoldGirl) midlet).setImage("/missing.jpg");
		assertSame(shown, ((ImageItem) form.get(1)).getImage());
	}

	@Test
	public void exitTellsHost() throws Exception {
		MIDletBridge.getMIDletAccess(midlet).destroyApp(true);
		// Destroying the MIDlet hands the host back to the emulator's Launcher.
		assertTrue(MIDletBridge.getCurrentMIDlet() instanceof org.microemu.app.launcher.Launcher);
	}
}
