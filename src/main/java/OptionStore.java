import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public class OptionStore
{

    /**
     Save the sound option and the preferred locale
     into persistant memory.
     */
    public static void save()
    {
        try {
            RecordStore store = RecordStore.openRecordStore("SBopt", true);
            int numRecords = store.getNumRecords();

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            DataOutputStream dataOutput = new DataOutputStream(output);

            //Save data! Relies on absolutely strict order of write operations.
            try {
                boolean preferRussian = false;

                // Any locale other than "ru" is stored as false and comes back as "en".
                if (SeaBounty.locale.compareTo("ru") == 0) {
                    preferRussian = true;
                }

                dataOutput.writeBoolean(SeaBounty.soundOn);
                dataOutput.writeBoolean(preferRussian);

                dataOutput.close();

                // Only one record is kept; RMS record ids start at 1, so the first record is id 1.
                if (numRecords == 0) //no record yet, create one
                {
                    store.addRecord(output.toByteArray(), 0, output.toByteArray().length);
                } else //simply overwrite the first record
                {
                    store.setRecord(1, output.toByteArray(), 0,
                        output.toByteArray().length);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     Load the sound and locale preference from permanent
     storage in order to initialize the game.
     */
    public static void load()
    {
        try {
            RecordStore store = RecordStore.openRecordStore("SBopt", true);

            // An empty store means first launch, so the sound menu is shown before the main menu.
            if (store.getNumRecords() == 0) {
                //No save record exists, so jump into the finite state machine
                //at the choose sound start screen.
                LoadingScreen loading = new LoadingScreen(null);
                MenuScreen soundMenu = new MenuScreen(loading, new MenuScreen2(new
                    ResourceLoader2(),
                    "/menu_sound"), "mysic", true, false);
                SeaBounty.mainMenu = new MenuScreen(null, new MainMenu(new
                    ResourceLoader2(),
                    "/main_menu"), true, false);
                SeaBounty.canvas.setScreen(soundMenu);
            } else {
                // Relies on record 1 being the one written by save.
                ByteArrayInputStream input = new ByteArrayInputStream(store.getRecord(1));
                DataInputStream dataInput = new DataInputStream(input);

                //Load player options!
                try {
                    SeaBounty.soundOn = dataInput.readBoolean();

                    //Determine user locale.
                    boolean preferRussian = dataInput.readBoolean();

                    if (preferRussian) {
                        SeaBounty.locale = "ru";
                    } else {
                        SeaBounty.locale = "en";
                    }

                    // Assets are loaded only after the locale is set.
                    SeaBounty.assets.loadMenu(); //Preload all basic assets

                    SeaBounty.mainMenu = new MenuScreen(null, new MainMenu(new
                        ResourceLoader2(),
                        "/main_menu"), true, false);

                    if (SeaBounty.soundOn) {
                        Music music = new Music("main_theme");
                        music.play(true);
                    }

                    //Show the loading screen.
                    LoadingScreen loading = new LoadingScreen(null);
                    SeaBounty.canvas.setScreen(loading);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
