/*
 * Puts a prebuilt SQLite database, shipped in the app assets, in place before use. The constructor
 * checks whether the file already sits in the databases directory. Only when it is absent does it
 * stream the asset into a temporary file and rename that into place. No SQLiteDatabase connection
 * is opened here. Schema version 9 ties in with onUpgrade, which deletes the file so that a later
 * construction copies the asset again.
 */
package com.welnotra.ziaebakhush.ui.data.real;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseHelper extends SQLiteOpenHelper{
    private final String DB_PATH;

    private static final String DB_NAME = "ziaebakhshish.sqlite";

    private Context mycontext;

    /**
     * Static, so it is shared by all instances. Each constructor overwrites it with the
     * application context's AssetManager, and copydatabase reads from it.
     */
    private static AssetManager assetManager;

    public DataBaseHelper(Context context) throws IOException {
        // Version 9 is compared with the version stored in the file when a database is first
        // obtained from this helper. A lower stored version runs onUpgrade.
        super(context, DB_NAME, null, 9);

        // The application context is kept instead of the caller's context, so the helper never
        // holds a reference to a shorter-lived context.
        this.mycontext = context.getApplicationContext();

        DataBaseHelper.assetManager = mycontext.getAssets();

        System.out.println("getInstance :: " + DataBaseHelper.assetManager);

        // This is the parent directory of the path Android assigns to DB_NAME, plus a trailing
        // slash, so DB_PATH + DB_NAME gives the full file path used by the check and the copy.
        DB_PATH = mycontext.getDatabasePath(DB_NAME).getParent() + "/";

        // The copy runs only when the file is missing, so a database already in place is kept as
        // it is.
        boolean dbexist = checkdatabase();
        if (dbexist) {
            System.out.println("Database exists");
            opendatabase();

        } else {
            System.out.println("Database doesn't exist");

            createdatabase();
            opendatabase();
        }
    }

    private void createdatabase() {
        boolean dbexist = checkdatabase();
        if (dbexist) {
            System.out.println(" Database exists.");

        } else {
            try {
                copydatabase();
            } catch (IOException e) {
               // The IOException is rethrown as an unchecked Error, so a failed copy propagates
               // out of the constructor.
               throw new Error("Error copying database");
            }
        }
    }


    private boolean checkdatabase() {

        boolean checkdb = false;

        try {
            String myPath = DB_PATH + DB_NAME;
            File dbfile = new File(myPath);
            // Only existence is checked. The copy is written under another name and renamed when
            // complete, so a partly copied file is never found here.
            checkdb = dbfile.exists();

        } catch (SQLiteException e) {

            System.out.println("Database doesn't exist");
        }

        return checkdb;
    }


    // Copies the bundled database from the assets into the app's databases directory.
    private void copydatabase() throws IOException {

        // The asset is looked up under the same name as the target file.
        InputStream myinput =assetManager.open(DB_NAME);
        Log.d("SQLite Copy: ","Input Stream Created");
        Log.d("SQLite Copy File Path: ", (DB_PATH + DB_NAME));
        File myDirectory = new File(DB_PATH);
        if (! myDirectory.exists()){
            myDirectory.mkdirs();
            Log.d("SQLite Copy: ","Directory Made");
        }
        // Writing to a separate ".part" file keeps the final name absent until the whole asset has
        // been written.
        File myFile = new File(DB_PATH, DB_NAME + ".part");

        try {

            // A part file left by an interrupted copy is deleted first, and the FileOutputStream
            // below creates the file anew.
            if (myFile.exists()) {
                myFile.delete();
                Log.d("SQLite Copy: ","File Created");
            }else{

                myFile.createNewFile();
                Log.d("SQLite Copy: ","File Doesn't Exist!");
            }
        }catch (Exception e) {

            e.printStackTrace();

        }

        OutputStream myoutput = new FileOutputStream(myFile);
        Log.d("SQLite Copy: ","Output Stream Reached");
        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1024-byte chunks until read returns -1. For example, a 2500-byte asset is
        // written as 1024, 1024 and 452 bytes.
        while ((length = myinput.read(buffer)) > 0) {
            myoutput.write(buffer, 0, length);
            Log.d("SQLite Copy: ","File Write");
        }

        myoutput.flush();
        myoutput.close();
        myinput.close();
        // The rename is the step that makes the copy visible to checkdatabase.
        myFile.renameTo(new File(DB_PATH, DB_NAME));

    }


    /**
     * Only logs whether the file exists.
     */
    private void opendatabase() {

        String mypath = DB_PATH + DB_NAME;
        File dbfile = new File(mypath);
        boolean dbexists = dbfile.exists();

        Log.d("HELPER",dbfile.getPath()+" Exists?"+dbexists);

    }

    /**
     * Left empty because the tables come with the copied asset and are not created in code.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    /**
     * Deletes the database file by name instead of migrating it. The next construction of this
     * helper then finds no file and copies the asset afresh.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldDbVersion, int newDbVersion) {
        Log.e("dd ", "Database Version: OLD: "+oldDbVersion+" = NEW: "+newDbVersion);
        boolean deleted=mycontext.deleteDatabase(DB_NAME);
        if (deleted){
            Log.e("dd", "Database Deleted....");
        }else{
            Log.e("dd", "Database Not Deleted..");
        }
    }
}
