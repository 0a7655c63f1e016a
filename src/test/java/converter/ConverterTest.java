/*
 * Drives the converter_2 MIDlet through MicroEmulator's headless display as a user would, then
 * checks what its screens show. start launches the MIDlet before each test and keeps its main form
 * in main. The helpers find screens by title and commands by label, fire commands through the
 * MIDlet's display access, and write to text fields found by the label before them. Every wait
 * polls the current Displayable every 20 ms and fails after a deadline. Tests must reach screens
 * through these helpers, since each action returns before the MIDlet has changed screens.
 */
package converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs converter_2 in MicroEmulator, headless, and works it through its lcdui screens as a
 * user's keys would. Each test starts the MIDlet anew, with an empty record store.
 */
public class ConverterTest {
    /**
     * Titles of the three lcdui forms; screen() waits on them, so a changed title makes every wait
     * time out.
     */
    private static final String MAIN = "Boogey Converter";
    private static final String CURRENCY = "Currency Conversion";
    private static final String SETTINGS = "Exchange Rates in Kshs";
    /**
     * The same Form object stays current across mode changes: mode() rereads its items rather than
     * fetching a new screen.
     */
    private Form main;

    @Before
    public void start() throws Exception {
        // A converter left by an earlier test may still show a form titled MAIN, so the loop also
        // waits for a different Displayable.
        Displayable before = current();
        Headless.main(new String[] {"converter.converter_2"});
        long end = System.currentTimeMillis() + 10000;
        // Startup gets 10 seconds; current() is null until MicroEmulator has a MIDlet.
        while (current() == null || current() == before || !MAIN.equals(current().getTitle())) {
            assertTrue("the converter did not start", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        main = (Form) current();
    }

    /**
     * Null while no MIDlet is bound to the bridge, so every polling loop treats that as "not yet".
     */
    private static Displayable current() {
        MIDletAccess access = MIDletBridge.getMIDletAccess();
        return access == null ? null : access.getDisplayAccess().getCurrent();
    }

    /** Waits until the screen with this title is current. */
    private static Displayable screen(String title) throws InterruptedException {
        // Five-second deadline; the failure message names the title actually showing, which tells
        // which step went wrong.
        long end = System.currentTimeMillis() + 5000;
        while (current() == null || !title.equals(current().getTitle())) {
            assertTrue("waiting for " + title + ", showing " + (current() == null ? null : current().getTitle()),
                    System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        return current();
    }

    private static Command command(Displayable d, String label) throws Exception {
        // getDeclaredMethod with setAccessible reaches getCommands even when it is not public,
        // because lcdui itself has no way to list commands.
        Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
        getCommands.setAccessible(true);
        Vector commands = (Vector) getCommands.invoke(d);
        for (int i = 0; i < commands.size(); i++) {
            if (((Command) commands.elementAt(i)).getLabel().equals(label)) {
                return (Command) commands.elementAt(i);
            }
        }
        // A null here tells press the command is not on a soft key.
        return null;
    }

    /** Presses a soft key; a command that has none is chosen from the screen's Menu. */
    private static void press(Displayable d, String label) throws Exception {
        Command c = command(d, label);
        if (c == null) {
            // Opens the menu through the form's own "Menu" command, then searches the List it
            // shows by label.
            MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(command(d, "Menu"), d);
            List menu = (List) screen("Menu");
            int i = 0;
            // A label missing from the menu makes getString run past the end and throw, instead of
            // looping forever.
            while (!menu.getString(i).equals(label)) {
                i++;
            }
            // The entry is selected first, because the menu's listener reads the selected index
            // when "Select" arrives.
            menu.setSelectedIndex(i, true);
            d = menu;
            c = command(menu, "Select");
        }
        MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(c, d);
    }

    /** The field after the label, or null when the form has no such label. */
    private static TextField field(Form form, String label) {
        // The bound i + 1 < size ensures the label has an item after it; the cast below assumes
        // that item is a TextField.
        for (int i = 0; i + 1 < form.size(); i++) {
            if (form.get(i) instanceof StringItem && ((StringItem) form.get(i)).getText().equals(label)) {
                return (TextField) form.get(i + 1);
            }
        }
        return null;
    }

    private static void type(Form form, String label, String text) {
        TextField field = field(form, label);
        field.setString(text);
        // setString alone does not reach the form's ItemStateListener; notifyStateChanged does, as
        // a user's edit would, and that runs the conversion.
        field.notifyStateChanged();
    }

    private static String text(Form form, String label) {
        // Throws NullPointerException when the form has no such label.
        return field(form, label).getString();
    }

    private static String title(Form form) {
        // Item 1 holds the mode name, for example "DISTANCE".
        return ((StringItem) form.get(1)).getText();
    }

    private void mode(String command, String title) throws Exception {
        press(main, command);
        // Waits for MAIN in case the Menu list is still current after the command.
        screen(MAIN);
        assertEquals(title, title(main));
    }

    private Form currency() throws Exception {
        press(main, "Currency");
        return (Form) screen(CURRENCY);
    }

    private Form settings() throws Exception {
        press(currency(), "Settings");
        return (Form) screen(SETTINGS);
    }

    /**
     * others holds pairs of label and expected text, so the loop steps by 2: {"Miles: ", "6.210"}
     * checks one field.
     */
    private static void assertConverts(Form form, String label, String value, String[] others) {
        type(form, label, value);
        for (int i = 0; i < others.length; i += 2) {
            assertEquals(label + value + " in " + others[i], others[i + 1], text(form, others[i]));
        }
    }

    private static void assertEnded() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        // Exit is over once the bridge's current MIDlet is no longer converter_2.
        while (MIDletBridge.getCurrentMIDlet().getClass().getName().equals("converter.converter_2")) {
            assertTrue("the converter did not end", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    @Test
    public void startsInDistanceModeWithItsCommands() throws Exception {
        assertEquals("DISTANCE", title(main));
        assertEquals("", text(main, "Km   : "));
        assertEquals("", text(main, "Miles: "));
        assertTrue(command(main, "Exit") != null);
        press(main, "Menu");
        List menu = (List) screen("Menu");
        // The menu holds every command but the two on soft keys, and this is their expected order.
        String[] commands = {"About", "Currency", "Area", "Temperature", "Mass", "Distance"};
        assertEquals(commands.length, menu.size());
        for (int i = 0; i < commands.length; i++) {
            assertEquals(commands[i], menu.getString(i));
        }
    }

    @Test
    public void convertsDistance() throws Exception {
        assertConverts(main, "Km   : ", "10", new String[] {"Miles: ", "6.210"});
        assertConverts(main, "Miles: ", "10", new String[] {"Km   : ", "16.1030"});
        mode("Mass", "MASS");
        mode("Distance", "DISTANCE");
        assertEquals("", text(main, "Km   : "));
    }

    @Test
    public void convertsMass() throws Exception {
        mode("Mass", "MASS");
        assertConverts(main, "Kgs: ", "10", new String[] {"Lbs: ", "22.0460"});
        assertConverts(main, "Lbs: ", "10", new String[] {"Kgs: ", "4.5360"});
    }

    @Test
    public void convertsTemperature() throws Exception {
        mode("Temperature", "TEMPERATURE");
        assertConverts(main, "° C: ", "100", new String[] {"° F: ", "212.00"});
        assertConverts(main, "° F: ", "212", new String[] {"° C: ", "100.0080"});
    }

    @Test
    public void convertsAreaInItsOwnRow() throws Exception {
        // The Ares row exists only in area mode.
        assertNull(field(main, "Ares    :"));
        mode("Area", "AREA");
        assertConverts(main, "Hectares:", "1", new String[] {"Acres   :", "2.4710", "Ares    :", "100.00"});
        assertConverts(main, "Acres   :", "1", new String[] {"Hectares:", "0.4046", "Ares    :", "40.4685"});
        assertConverts(main, "Ares    :", "1", new String[] {"Acres   :", "0.0247", "Hectares:", "0.010"});
        // Ares is added after the table's cells, so it must be the form's last item.
        assertEquals("the Ares row comes last", field(main, "Ares    :"), main.get(main.size() - 1));
        mode("Temperature", "TEMPERATURE");
        assertNull(field(main, "Ares    :"));
    }

    @Test
    public void convertsCurrencyWithStoredRates() throws Exception {
        Form currency = currency();
        // The stored rates are 77 Kshs per $ and 130 per £, so 770 Kshs gives 10.00 $ and 770/130
        // = 5.923 £, shown as "5.92".
        assertConverts(currency, "Kshs:", "770", new String[] {"$   :", "10.00", "£   :", "5.92"});
        assertConverts(currency, "$   :", "10", new String[] {"Kshs:", "770.00", "£   :", "5.92"});
        // Here 130/77 = 1.688 is shown as "1.68": the digits are truncated, not rounded.
        assertConverts(currency, "£   :", "1", new String[] {"Kshs:", "130.00", "$   :", "1.68"});
        press(currency, "Back");
        screen(MAIN);
        // A fresh visit to the currency screen must still use the stored rates.
        currency = currency();
        assertConverts(currency, "Kshs:", "770", new String[] {"$   :", "10.00", "£   :", "5.92"});
    }

    @Test
    public void settingsSaveBothRates() throws Exception {
        Form settings = settings();
        type(settings, "1$:", "80");
        type(settings, "1£:", "160");
        press(settings, "Save");
        assertEquals("New Exchange Rates Have Been Saved", ((Alert) screen("Exchange Rates")).getString());
        // The alert's OK command is what returns to the currency form.
        press(current(), "OK");
        Form currency = (Form) screen(CURRENCY);
        // With the new rates, 800/80 = 10.00 $ and 800/160 = 5.00 £.
        assertConverts(currency, "Kshs:", "800", new String[] {"$   :", "10.00", "£   :", "5.00"});
        press(currency, "Back");
        screen(MAIN);
        assertConverts(currency(), "Kshs:", "800", new String[] {"$   :", "10.00", "£   :", "5.00"});
    }

    @Test
    public void settingsChangeNoRateUnlessBothAreNumbers() throws Exception {
        Form settings = settings();
        type(settings, "1$:", "80");
        press(settings, "Save");
        // Only the $ rate was typed, so the empty £ field is refused.
        assertTrue(((Alert) screen("Exchange Rates")).getString().startsWith("Null Values Not Allowed"));
        press(current(), "OK");
        // The dismissed alert brings back the same settings form with "80" still in place; "-"
        // makes the £ rate a non-number.
        type((Form) screen(SETTINGS), "1£:", "-");
        press(settings, "Save");
        screen("Error");
        press(current(), "OK");
        press(screen(SETTINGS), "Cancel");
        // After Cancel both rates must still be 77 and 130, so 770 Kshs gives the original
        // results.
        assertConverts((Form) screen(CURRENCY), "Kshs:", "770", new String[] {"$   :", "10.00", "£   :", "5.92"});
    }

    @Test
    public void aboutReturnsToTheScreenThatOpenedIt() throws Exception {
        press(main, "About");
        press(screen("About Converter"), "Back");
        screen(MAIN);
        Form currency = currency();
        press(currency, "About");
        press(screen("About Converter"), "Back");
        screen(CURRENCY);
    }

    @Test
    public void exitEndsTheConverter() throws Exception {
        press(main, "Exit");
        assertEnded();
        // start is called directly to launch a new instance; its check on the previous Displayable
        // keeps it from taking the old form.
        start();
        press(currency(), "Exit");
        assertEnded();
    }

    @Test
    public void clearedFieldSetsTheOthersToZero() throws Exception {
        mode("Area", "AREA");
        // Clearing a field makes every other field "0", not empty.
        assertConverts(main, "Hectares:", "", new String[] {"Acres   :", "0", "Ares    :", "0"});
        assertConverts(main, "Ares    :", "", new String[] {"Acres   :", "0", "Hectares:", "0"});
        // currency() opens the currency form from main, which is still in area mode.
        assertConverts(currency(), "$   :", "", new String[] {"Kshs:", "0", "£   :", "0"});
    }

    @Test
    public void valueThatIsNoNumberShowsErrorAndTheScreenComesBack() throws Exception {
        type(main, "Km   : ", "-");
        // The alert text carries the exception's class name.
        assertTrue(((Alert) screen("Error")).getString().contains("NumberFormatException"));
        press(current(), "OK");
        screen(MAIN);
        Form currency = currency();
        type(currency, "Kshs:", "-");
        screen("Error");
        press(current(), "OK");
        screen(CURRENCY);
    }

    @Test
    public void precisionTruncatesPadsAndKeepsSmallValuesInENotation() throws Exception {
        mode("Area", "AREA");
        // 0.0001 ares is 1.0E-6 hectares: small values keep Java's E notation instead of a fixed
        // number of decimals.
        assertConverts(main, "Ares    :", "0.0001", new String[] {"Hectares:", "1.0E-6", "Acres   :", "2.4710E-6"});
        // 1.23456 hectares gives 123.456 ares, padded to "123.4560".
        assertConverts(main, "Hectares:", "1.23456", new String[] {"Ares    :", "123.4560"});
        // 1000/77 = 12.987, truncated to "12.98".
        assertConverts(currency(), "Kshs:", "1000", new String[] {"$   :", "12.98"});
    }
}
