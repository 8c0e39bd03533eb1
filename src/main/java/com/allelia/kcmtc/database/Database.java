/*
 * Wraps one SQLite file that holds a member directory and several content tables, and gives each
 * table its own insert, update, delete and query methods returning row ids, row counts or Cursors.
 * A caller builds it with a Context, which sets the shared DB_PATH, then calls openToRead or
 * openToWrite before any other method and close when finished. The inner helper copies a database
 * bundled in the app's assets the first time openToRead finds no file at DB_PATH, and otherwise
 * lets onCreate build empty tables from the create scripts. Member rows store the sine and cosine
 * of their latitude and longitude in radians so that two raw queries can rank heads of family by
 * the spherical law of cosines using only multiplication and addition in SQL.
 */
package com.allelia.kcmtc.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Each instance holds at most one helper and one database handle; every open call builds a new
 * helper and replaces both fields, so a second open without close leaves the earlier helper
 * unreferenced but not closed.
 */
public class Database {

    /**
     * Member columns holding trigonometric values of the member's coordinates; Member_Insert and
     * Member_Update fill them with either a double or the empty string, and the two distance
     * queries multiply them directly.
     */
    public static final String COS_LAT_RAD = "cos_lat_rad";
    public static final String COS_LON_RAD = "cos_lon_rad";
    /**
     * Column names of the church history table, used by insert_history and get_history and
     * matching SCRIPT_CREATE_CHURCH_HISTORY.
     */
    public static final String CHURCH_HIST_ID = "church_hist_id";
    public static final String CHURCH_HIST_CONTENT = "church_hist_content";
    public static final String CHURCH_HIST_LAST_MODIFIED = "church_hist_last_modified";
    /**
     * Passed to the helper as the schema version; raising it makes SQLiteOpenHelper call onUpgrade
     * on an existing file, and onUpgrade below does nothing.
     */
    public static final int MYDATABASE_VERSION = 1;
    /**
     * Used both as the database file name under the app's database directory and as the asset name
     * copyDataBase reads, so the two must stay identical.
     */
    public static final String MYDATABASE_NAME = "CHURCH.sqlite";
    /**
     * Table names used by the query methods; most create scripts spell the same names literally,
     * so renaming a table means changing the constant and its script together.
     */
    public static final String MYDATABASE_TABLE_MEMBERS = "MEMBERS";
    public static final String MYDATABASE_TABLE_CHURCH_HISTORY = "CHURCH_HISTORY";
    public static final String MYDATABASE_TABLE_SPECIALOCCASION = "SPECIALOCCASION";
    public static final String MYDATABASE_TABLE_LECTIONARY = "LECTIONARY";
    public static final String MYDATABASE_TABLE_ACHANS_MESSAGES = "MESSAGES";
    public static final String MYDATABASE_TABLE_COMMITTEE = "COMMITTEE";
    public static final String MYDATABASE_TABLE_PARISH = "PARISH";
    /**
     * Lower-case name that matches SCRIPT_CREATE_DIRECTORYMAPINDEX exactly.
     */
    public static final String MYDATABASE_TABLE_DirectorymapIndex = "directory_map_index";
    public static final String MYDATABASE_TABLE_PRAYER_MEETING = "PRAYER_MEETING";
    public static final String MYDATABASE_TABLE_NEWS_EVENTS = "NEWS_EVENTS";
    public static final String MYDATABASE_TABLE_IMDOOTHAN = "IMDOOTHAN";
    public static final String MYDATABASE_TABLE_FLASHNEWS = "FLASHNEWS";
    public static final String MYDATABASE_TABLE_OBITUARY = "OBITUARY";
    public static final String MYDATABASE_TABLE_WORSHIPTIME = "WORSHIPTIME";
    /**
     * Members schema has no primary key or unique constraint, so several rows may share an id, and
     * updates or deletes by id touch every row carrying that id; the column list must include
     * every key put by Member_Insert or the insert fails.
     */
    private static final String SCRIPT_CREATE_DIRECTORY = "create table " + MYDATABASE_TABLE_MEMBERS + " (id string," +
            "membership_no string," +
            "name string," +
            "petname string, " +
            "relation_id string, " +
            "relationship string, " +
            "relationship_sort_order string," +
            "mobile text," +
            "email string," +
            "civil_id string," +
            "dob string," +
            "dom string," +
            "blood_group string," +
            "in_kuwait string, " +
            "prayer_group_id string," +
            "prayer_group string," +
            "residence_location string, " +
            "bldg_no string," +
            "floor_no string," +
            "flat_no string," +
            "address_india string," +
            "telephone_india text," +
            "mobile_india text," +
            "mother_parish string," +
            "native_parish string," +
            "telephone_kuwait text," +
            "image string," +
            "family_photo string," +
            "lat string, " +
            "lon string, " +
            "sin_lat_rad string, " +
            "sin_lon_rad string, " +
            "cos_lat_rad string, " +
            "cos_lon_rad string, " +
            "del_status string, " +
            "last_modified string);";
    /**
     * The autoincrement id records insertion order, which Get_Lectionary_Month and
     * Get_Lectionary_Weeks use as their sort key; the title column is spelled tittle here and in
     * TITTLE.
     */
    private static final String SCRIPT_CREATE_LECTIONARY = "create table LECTIONARY (id integer primary key autoincrement, month string, date string, tittle string, lesson1 string, gospel1 string, reading1 string, lesson2 string, gospel2 string, reading2 string);";
    /**
     * Titles are not unique, so the same occasion title can own several reading rows;
     * get_specialoccasions groups them back to one row per title.
     */
    private static final String SCRIPT_CREATE_SPECIALOCCASION = "create table SPECIALOCCASION (id integer primary key autoincrement, tittle string, readings string);";
    /**
     * No key column; the table is cleared as a whole by delete_message rather than edited row by
     * row.
     */
    private static final String SCRIPT_CREATE_MESSAGES = "create table MESSAGES (message_id string, vicar_message string, asst_vicar_message string, vicar_schedule string, secretary_message string, message_last_modified string);";
    /**
     * Column order here differs from the put order in insert_parish, which is harmless because
     * ContentValues binds by name.
     */
    private static final String SCRIPT_CREATE_PARISH = "create table PARISH (parish_id string, parish_name string, parish_vicar_id string, parish_address string, parish_image string, parish_website string, parish_email string, parish_phone varchar, parish_phone1 varchar, parish_landline1 varchar, parish_landline2 varchar, parish_latitude string, parish_longitude string, parish_last_modified string);";
    /**
     * The two sort-order columns are never returned by getCommitteeMembers but drive its ORDER BY.
     */
    private static final String SCRIPT_CREATE_COMMITTEE = "create table COMMITTEE (committee_mem_id string, committee_mem_name string, committee_mem_phone string, committee_mem_phone1 string, committee_mem_email1 string, committee_mem_email2 string, committee_cat_id string, committee_cat_name string, committee_cat_pos_id string, committee_cat_sort_order string, committee_cat_pos_sort_order string, committee_cat_pos_name string);";
    /**
     * Key and value pairs with an autoincrement id; update_directory_mapindex finds rows by
     * parishmap_key, not by id.
     */
    private static final String SCRIPT_CREATE_DIRECTORYMAPINDEX = "create table directory_map_index (id integer primary key autoincrement, parishmap_key string, parishmap_value string);";
    /**
     * pm_timestamp is the only integer column here and receives the long passed to insertMeeting
     * and updateMeeting.
     */
    private static final String SCRIPT_CREATE_PRAYER_MEETING = "create table PRAYER_MEETING (pm_id string, pm_hof_id string, pm_hof_name string, pm_hof_image string, pm_prayer_group string, pm_date string, pm_timestamp integer, pm_hof_address string, pm_hof_phone1 string, pm_hof_phone2 string, pm_hof_latitude string, pm_hof_longitude string, pm_last_modified string);";
    /**
     * News, Imdoothan, flash news and obituary tables each carry their own id column used as the
     * where key for update and delete.
     */
    private static final String SCRIPT_CREATE_NEWSEVENT = "create table NEWS_EVENTS (news_id string, news_date string, news_year string, news_title string, news_content string, news_time_stamp string, news_last_updated string);";
    private static final String SCRIPT_CREATE_IMDOOTHAN = "create table IMDOOTHAN (imdoothan_id string, imdoothan_date string, imdoothan_title string, imdoothan_content string, imdoothan_time_stamp string, imdoothan_last_updated string);";
    private static final String SCRIPT_CREATE_CHURCH_HISTORY = "create table CHURCH_HISTORY (church_hist_id string, church_hist_content string, church_hist_last_modified string);";
    private static final String SCRIPT_CREATE_FLASHNEWS = "create table FLASHNEWS (flash_id string,flash_content string, flash_status string, flash_last_updated string);";
    private static final String SCRIPT_CREATE_OBITUARY = "create table OBITUARY (obituary_id string, obituary_name string, obituary_date string, obituary_description string, obituary_url string, obituary_timestamp string, obituary_last_updated string);";
    /**
     * The last column is named worship_last_ exactly, and WORSHIP_LAST_MODIFIED must keep that
     * same spelling for inserts and updates to find it.
     */
    private static final String SCRIPT_CREATE_WORSHIP = "create table WORSHIPTIME (worship_id string,worship_title string, worship_day string, worship_time string, worship_last_ string);";
    /**
     * Static, so every instance shares it; each constructor overwrites it, and the inner helper
     * reads it when checking for and copying the database file.
     */
    public static String DB_PATH;
    /**
     * Member column names, matching SCRIPT_CREATE_DIRECTORY; the same array of thirty of them is
     * repeated in most member queries, omitting the trigonometric, status and last-modified
     * columns.
     */
    public static final String ID = "id";
    public static final String MEMBERSHIP_NO = "membership_no";
    public static final String NAME = "name";
    public static final String PETNAME = "petname";
    public static final String RELATION_ID = "relation_id";
    public static final String RELATIONSHIP = "relationship";
    public static final String RELATIONSHIP_SORT_ORDER = "relationship_sort_order";
    public static final String MOBILE = "mobile";
    public static final String EMAIL = "email";
    public static final String CIVIL_ID = "civil_id";
    public static final String DOB = "dob";
    public static final String DOM = "dom";
    public static final String BLOOD_GROUP = "blood_group";
    public static final String IN_KUWAIT = "in_kuwait";
    public static final String PRAYER_GROUP_ID = "prayer_group_id";
    public static final String PRAYER_GROUP = "prayer_group";
    public static final String RESIDENCE_LOCATION = "residence_location";
    public static final String BLDG_NO = "bldg_no";
    public static final String FLOOR_NO = "floor_no";
    public static final String FLAT_NO = "flat_no";
    public static final String ADDRESS_INDIA = "address_india";
    public static final String TELEPHONE_INDIA = "telephone_india";
    public static final String MOBILE_INDIA = "mobile_india";
    public static final String MOTHER_PARISH = "mother_parish";
    public static final String NATIVE_PARISH = "native_parish";
    public static final String TELEPHONE_KUWAIT = "telephone_kuwait";
    public static final String IMAGE = "image";
    public static final String FAMILY_PHOTO = "family_photo";
    public static final String LAT = "lat";
    public static final String LON = "lon";
    public static final String SIN_LAT_RAD = "sin_lat_rad";
    public static final String SIN_LON_RAD = "sin_lon_rad";
    /**
     * Member status column; getallMembers and getallMemberName list rows with '0' and
     * getallExMembers rows with '2', so a row holding any other value appears in none of those
     * lists.
     */
    public static final String DELSTATUS = "del_status";
    public static final String LAST_MODIFIED = "last_modified";
    /**
     * Lectionary columns; TITTLE is shared with the special occasion table, which also has a
     * column of that name.
     */
    public static final String MONTH = "month";
    public static final String DATE = "date";
    public static final String TITTLE = "tittle";
    public static final String LESSON1 = "lesson1";
    public static final String GOSPEL1 = "gospel1";
    public static final String READING1 = "reading1";
    public static final String LESSON2 = "lesson2";
    public static final String GOSPEL2 = "gospel2";
    public static final String READING2 = "reading2";
    /**
     * Message columns for the single messages table, read back in the order given by
     * getachenMessage.
     */
    public static final String VICAR_MESSAGE = "vicar_message";
    public static final String ASSOCIATE_VICAR_MESSAGE = "asst_vicar_message";
    public static final String SECRETARY_MESSAGE = "secretary_message";
    public static final String ACHANS_MESSAGE_ID = "message_id";
    public static final String ACHANS_MESSAGE_MODIFIED = "message_last_modified";
    public static final String VICAR_SCHEDULE = "vicar_schedule";
    public static final String READINGS = "readings";
    public static final String PARISH_ID = "parish_id";
    public static final String PARISH_NAME = "parish_name";
    public static final String PARISH_VICAR_ID = "parish_vicar_id";
    public static final String PARISH_ADDRESS = "parish_address";
    public static final String PARISH_IMAGE = "parish_image";
    public static final String PARISH_WEBSITE = "parish_website";
    public static final String PARISH_EMAIL = "parish_email";
    public static final String PARISH_PHONE = "parish_phone";
    public static final String PARISH_PHONE1 = "parish_phone1";
    public static final String PARISH_MODIFIED = "parish_last_modified";
    public static final String PARISH_LATITUDE = "parish_latitude";
    public static final String PARISH_LONGITUDE = "parish_longitude";
    public static final String PARISH_LANDLINE1 = "parish_landline1";
    public static final String PARISH_LANDLINE2 = "parish_landline2";
    public static final String COMMITTEE_MEM_ID = "committee_mem_id";
    public static final String COMMITTEE_MEM_NAME = "committee_mem_name";
    public static final String COMMITTEE_MEM_PHONE = "committee_mem_phone";
    public static final String COMMITTEE_MEM_PHONE1 = "committee_mem_phone1";
    public static final String COMMITTEE_MEM_EMAIL1 = "committee_mem_email1";
    public static final String COMMITTEE_MEM_EMAIL2 = "committee_mem_email2";
    public static final String COMMITTEE_CAT_ID = "committee_cat_id";
    public static final String COMMITTEE_CAT_NAME = "committee_cat_name";
    public static final String COMMITTEE_CAT_POS_ID = "committee_cat_pos_id";
    public static final String COMMITTEE_CAT_POS_NAME = "committee_cat_pos_name";
    public static final String COMMITTEE_CAT_SORT_ORDER = "committee_cat_sort_order";
    public static final String COMMITTEE_CAT_POS_SORT_ORDER = "committee_cat_pos_sort_order";
    /**
     * Column names of directory_map_index, holding arbitrary string keys and values.
     */
    public static final String KEY = "parishmap_key";
    public static final String VALUE = "parishmap_value";
    /**
     * Prayer meeting column names; PRAYER_MEET_ID is the key used by updateMeeting and
     * Delete_Meeting.
     */
    public static final String PRAYER_MEET_HOF = "pm_hof_id";
    public static final String PRAYER_MEET_DATE = "pm_date";
    public static final String PRAYER_MEET_GROUP = "pm_prayer_group";
    public static final String PRAYER_MEET_TIMESTAMP = "pm_timestamp";
    public static final String PRAYER_MEET_ID = "pm_id";
    public static final String PRAYER_MEET_LAST_MODIFIED = "pm_last_modified";
    public static final String PRAYER_HOF_NAME = "pm_hof_name";
    public static final String PRAYER_HOF_IMAGE = "pm_hof_image";
    public static final String PRAYER_MEET_HOF_ADDRESS = "pm_hof_address";
    public static final String PRAYER_HOF_PHONE1 = "pm_hof_phone1";
    public static final String PRAYER_HOF_PHONE2 = "pm_hof_phone2";
    public static final String PRAYER_HOF_LATITUDE = "pm_hof_latitude";
    public static final String PRAYER_HOF_LONGITUDE = "pm_hof_longitude";
    public static final String NEWS_ID = "news_id";
    public static final String NEWS_DATE = "news_date";
    public static final String NEWS_YEAR = "news_year";
    public static final String NEWS_TITLE = "news_title";
    public static final String NEWS_CONTENT = "news_content";
    public static final String NEWS_TIME_STAMP = "news_time_stamp";
    public static final String NEWS_LAST_UPDATED = "news_last_updated";
    public static final String IMDOOTHAN_ID = "imdoothan_id";
    public static final String IMDOOTHAN_DATE = "imdoothan_date";
    public static final String IMDOOTHAN_TITLE = "imdoothan_title";
    /**
     * Despite its name this constant points at the imdoothan_content column, so the url passed to
     * insert_imdoothan and update_imdoothan is stored there.
     */
    public static final String IMDOOTHAN_URL = "imdoothan_content";
    public static final String IMDOOTHAN_TIME_STAMP = "imdoothan_time_stamp";
    public static final String IMDOOTHAN_LAST_UPDATED = "imdoothan_last_updated";
    public static final String FLASH_ID = "flash_id";
    public static final String FLASH_CONTENT = "flash_content";
    public static final String FLASH_LAST_UPDATED = "flash_last_updated";
    public static final String FLASH_STATUS = "flash_status";
    public static final String OBITUARY_ID = "obituary_id";
    public static final String OBITUARY_NAME = "obituary_name";
    public static final String OBITUARY_DATE = "obituary_date";
    public static final String OBITUARY_DESCRIPTION = "obituary_description";
    public static final String OBITUARY_URL = "obituary_url";
    public static final String OBITUARY_LAST_UPDATED = "obituary_last_updated";
    public static final String OBITUARY_TIMESTAMP = "obituary_timestamp";
    public static final String WORSHIP_ID = "worship_id";
    public static final String WORSHIP_TITLE = "worship_title";
    public static final String WORSHIP_DAY = "worship_day";
    public static final String WORSHIP_TIME = "worship_time";
    /**
     * Must match the worship_last_ column in SCRIPT_CREATE_WORSHIP character for character.
     */
    public static final String WORSHIP_LAST_MODIFIED = "worship_last_";

    /**
     * Kept for building the helper on each open and, through the inner class, for opening the
     * bundled asset.
     */
    private Context context;

    /**
     * Null until openToRead or openToWrite runs; every query, insert, update and delete method
     * dereferences it, so calling them first throws NullPointerException.
     */
    private SQLiteDatabase sqLiteDatabase;

    /**
     * The helper created by the latest open call; close works through it, so close before any open
     * throws NullPointerException.
     */
    private SQLiteHelper sqLiteHelper;

    /**
     * Only records the context and resolves the absolute database path; no file is opened or
     * created until an open method runs.
     */
    public Database(Context ctx) {
        context = ctx;
        DB_PATH = context.getDatabasePath(MYDATABASE_NAME).toString();
    }

    /**
     * Builds a fresh helper, makes sure a database file exists by copying the asset if needed,
     * then opens it; returns this so calls can be chained as new Database(ctx).openToRead().
     */
    public Database openToRead() throws SQLException {
        sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null, MYDATABASE_VERSION);
        try {
            // A failed copy surfaces as an Error thrown from createDataBase, which the IOException
            // catch below does not intercept, so it propagates to the caller.
            sqLiteHelper.createDataBase();
        } catch (IOException ioe) {
            // Fall back to whatever database the helper can open
        }
        // Runs after the copy so the handle points at the copied file; if no copy happened the
        // helper opens or creates the file and onCreate builds empty tables.
        sqLiteDatabase = sqLiteHelper.getReadableDatabase();
        return this;
    }

    /**
     * Unlike openToRead this skips createDataBase, so on a device with no database file yet it
     * opens a file built by onCreate with empty tables instead of the asset copy.
     */
    public Database openToWrite() throws SQLException {
        sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null, MYDATABASE_VERSION);
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closes the helper's database handle; Cursors returned earlier by this instance read from
     * that handle.
     */
    public void close() {
        sqLiteHelper.close();
    }

    // ---Inserting the data to database
    public long Member_Insert(String mem_id, String mem_membership_no,
                              String mem_name, String mem_petname, String mem_relation_id,
                              String mem_relationship, String mem_relationship_order,
                              String mem_mobile, String mem_email, String mem_civil_id,
                              String mem_dob, String mem_dom, String mem_blood_group,
                              String mem_in_kuwait, String prayet_group_id, String prayer_group,
                              String reidence_location, String bldg_no, String floor_no,
                              String flat_no, String address_india, String tel_no_india,
                              String mobile_no_india, String mother_parish, String native_parish,
                              String tel_no_kuwait, String image_url, String family_image,
                              String lat, String lon, String last_modified, String del_status) {

        // Builds one row from all thirty-two arguments and inserts it; lat must be non-null, and
        // when lat is not empty both lat and lon must parse as doubles or Double.parseDouble
        // throws NumberFormatException before anything is written.
        ContentValues initialValues = new ContentValues();
        initialValues.put(ID, mem_id);
        initialValues.put(MEMBERSHIP_NO, mem_membership_no);
        initialValues.put(NAME, mem_name);
        initialValues.put(PETNAME, mem_petname);
        initialValues.put(RELATION_ID, mem_relation_id);
        initialValues.put(RELATIONSHIP, mem_relationship);
        initialValues.put(RELATIONSHIP_SORT_ORDER, mem_relationship_order);
        initialValues.put(MOBILE, mem_mobile);
        initialValues.put(EMAIL, mem_email);
        initialValues.put(CIVIL_ID, mem_civil_id);
        initialValues.put(DOB, mem_dob);
        initialValues.put(DOM, mem_dom);
        initialValues.put(BLOOD_GROUP, mem_blood_group);
        initialValues.put(IN_KUWAIT, mem_in_kuwait);
        initialValues.put(PRAYER_GROUP_ID, prayet_group_id);
        initialValues.put(PRAYER_GROUP, prayer_group);
        initialValues.put(RESIDENCE_LOCATION, reidence_location);
        initialValues.put(BLDG_NO, bldg_no);
        initialValues.put(FLOOR_NO, floor_no);
        initialValues.put(FLAT_NO, flat_no);
        initialValues.put(ADDRESS_INDIA, address_india);
        initialValues.put(TELEPHONE_INDIA, tel_no_india);
        initialValues.put(MOBILE_INDIA, mobile_no_india);
        initialValues.put(MOTHER_PARISH, mother_parish);
        initialValues.put(NATIVE_PARISH, native_parish);
        initialValues.put(TELEPHONE_KUWAIT, tel_no_kuwait);
        initialValues.put(IMAGE, image_url);
        initialValues.put(FAMILY_PHOTO, family_image);
        initialValues.put(LAT, lat);
        initialValues.put(LON, lon);
        // Rows without a latitude get empty strings in all four trigonometric columns; SQLite
        // treats such text as zero in arithmetic, so these rows score 0 in the distance queries.
        if (lat.equals("")) {
            initialValues.put(COS_LAT_RAD, "");
            initialValues.put(SIN_LAT_RAD, "");
            initialValues.put(COS_LON_RAD, "");
            initialValues.put(SIN_LON_RAD, "");
        } else {
            // Degrees go through deg2rad first; for lat 60, deg2rad gives about 1.0472, so this
            // stores cos 0.5 and sin about 0.8660.
            initialValues.put(COS_LAT_RAD, Math.cos(deg2rad(Double.parseDouble(lat))));
            initialValues.put(SIN_LAT_RAD, Math.sin(deg2rad(Double.parseDouble(lat))));
            initialValues.put(COS_LON_RAD, Math.cos(deg2rad(Double.parseDouble(lon))));
            initialValues.put(SIN_LON_RAD, Math.sin(deg2rad(Double.parseDouble(lon))));
        }
        initialValues.put(LAST_MODIFIED, last_modified);
        initialValues.put(DELSTATUS, del_status);
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
        return sqLiteDatabase.insert(MYDATABASE_TABLE_MEMBERS, null, initialValues);
    }

    /**
     * Writes the same thirty-two values as Member_Insert onto every row whose id equals mem_id,
     * recomputing the trigonometric columns by the same rules; the int count of changed rows is
     * widened to long, and 0 means no row had that id.
     */
    public long Member_Update(String mem_id, String mem_membership_no,
                              String mem_name, String mem_petname, String mem_relation_id,
                              String mem_relationship, String mem_relationship_order, String mem_mobile,
                              String mem_email, String mem_civil_id, String mem_dob,
                              String mem_dom, String mem_blood_group, String mem_in_kuwait,
                              String prayet_group_id, String prayer_group, String reidence_location,
                              String bldg_no, String floor_no, String flat_no, String address_india,
                              String tel_no_india, String mobile_no_india, String mother_parish,
                              String native_parish, String tel_no_kuwait, String image_url,
                              String family_image, String lat, String lon, String last_modified, String del_status) {
        ContentValues updateValues = new ContentValues();
        updateValues.put(ID, mem_id);
        updateValues.put(MEMBERSHIP_NO, mem_membership_no);
        updateValues.put(NAME, mem_name);
        updateValues.put(PETNAME, mem_petname);
        updateValues.put(RELATION_ID, mem_relation_id);
        updateValues.put(RELATIONSHIP, mem_relationship);
        updateValues.put(RELATIONSHIP_SORT_ORDER, mem_relationship_order);
        updateValues.put(MOBILE, mem_mobile);
        updateValues.put(EMAIL, mem_email);
        updateValues.put(CIVIL_ID, mem_civil_id);
        updateValues.put(DOB, mem_dob);
        updateValues.put(DOM, mem_dom);
        updateValues.put(BLOOD_GROUP, mem_blood_group);
        updateValues.put(IN_KUWAIT, mem_in_kuwait);
        updateValues.put(PRAYER_GROUP_ID, prayet_group_id);
        updateValues.put(PRAYER_GROUP, prayer_group);
        updateValues.put(RESIDENCE_LOCATION, reidence_location);
        updateValues.put(BLDG_NO, bldg_no);
        updateValues.put(FLOOR_NO, floor_no);
        updateValues.put(FLAT_NO, flat_no);
        updateValues.put(ADDRESS_INDIA, address_india);
        updateValues.put(TELEPHONE_INDIA, tel_no_india);
        updateValues.put(MOBILE_INDIA, mobile_no_india);
        updateValues.put(MOTHER_PARISH, mother_parish);
        updateValues.put(NATIVE_PARISH, native_parish);
        updateValues.put(TELEPHONE_KUWAIT, tel_no_kuwait);
        updateValues.put(IMAGE, image_url);
        updateValues.put(FAMILY_PHOTO, family_image);
        updateValues.put(LAT, lat);
        updateValues.put(LON, lon);
        if (lat.equals("")) {
            updateValues.put(COS_LAT_RAD, "");
            updateValues.put(SIN_LAT_RAD, "");
            updateValues.put(COS_LON_RAD, "");
            updateValues.put(SIN_LON_RAD, "");
        } else {
            updateValues.put(COS_LAT_RAD, Math.cos(deg2rad(Double.parseDouble(lat))));
            updateValues.put(SIN_LAT_RAD, Math.sin(deg2rad(Double.parseDouble(lat))));
            updateValues.put(COS_LON_RAD, Math.cos(deg2rad(Double.parseDouble(lon))));
            updateValues.put(SIN_LON_RAD, Math.sin(deg2rad(Double.parseDouble(lon))));
        }
        updateValues.put(LAST_MODIFIED, last_modified);
        updateValues.put(DELSTATUS, del_status);
        // The id column is rewritten with the value it is matched on, so the row keeps its id.
        return sqLiteDatabase.update(MYDATABASE_TABLE_MEMBERS, updateValues, ID + "=?", new String[]{String.valueOf(mem_id)});
    }

    /**
     * Returns the other rows sharing membership number id, leaving out the row whose id is hfid,
     * so a member's page can list the rest of the same membership.
     */
    public Cursor get_allFamily(String id, String hfid) {

        String[] columns = new String[]{ID, MEMBERSHIP_NO, NAME, PETNAME, RELATION_ID,
                RELATIONSHIP, RELATIONSHIP_SORT_ORDER, MOBILE, EMAIL, CIVIL_ID, DOB, DOM, BLOOD_GROUP,
                IN_KUWAIT, PRAYER_GROUP_ID, PRAYER_GROUP, RESIDENCE_LOCATION, BLDG_NO, FLOOR_NO,
                FLAT_NO, ADDRESS_INDIA, TELEPHONE_INDIA, MOBILE_INDIA, MOTHER_PARISH, NATIVE_PARISH,
                TELEPHONE_KUWAIT, IMAGE, FAMILY_PHOTO, LAT, LON};

        // Sorted by relationship_sort_order and then by id, so rows with the same order value keep
        // a stable order.
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, MEMBERSHIP_NO + " =? AND "
                + ID + " != ?", new String[]{String.valueOf(id), String.valueOf(hfid)}, null,
                null, RELATIONSHIP_SORT_ORDER + " ASC," + ID + " ASC");

        return c;
    }

    /**
     * Current members only, whatever their relation_id, sorted by name.
     */
    public Cursor getallMembers() {

        String[] columns = new String[]{ID, MEMBERSHIP_NO, NAME, PETNAME, RELATION_ID,
                RELATIONSHIP, RELATIONSHIP_SORT_ORDER, MOBILE, EMAIL, CIVIL_ID, DOB, DOM, BLOOD_GROUP,
                IN_KUWAIT, PRAYER_GROUP_ID, PRAYER_GROUP, RESIDENCE_LOCATION, BLDG_NO, FLOOR_NO,
                FLAT_NO, ADDRESS_INDIA, TELEPHONE_INDIA, MOBILE_INDIA, MOTHER_PARISH, NATIVE_PARISH,
                TELEPHONE_KUWAIT, IMAGE, FAMILY_PHOTO, LAT, LON};
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, DELSTATUS + "='0'", null,
                null, null, NAME + " ASC");
        return c;
    }

    /**
     * Same columns and sort as getallMembers but for rows whose status is '2'.
     */
    public Cursor getallExMembers() {

        String[] columns = new String[]{ID, MEMBERSHIP_NO, NAME, PETNAME, RELATION_ID,
                RELATIONSHIP, RELATIONSHIP_SORT_ORDER, MOBILE, EMAIL, CIVIL_ID, DOB, DOM, BLOOD_GROUP,
                IN_KUWAIT, PRAYER_GROUP_ID, PRAYER_GROUP, RESIDENCE_LOCATION, BLDG_NO, FLOOR_NO,
                FLAT_NO, ADDRESS_INDIA, TELEPHONE_INDIA, MOBILE_INDIA, MOTHER_PARISH, NATIVE_PARISH,
                TELEPHONE_KUWAIT, IMAGE, FAMILY_PHOTO, LAT, LON};
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, DELSTATUS + "='2'",
                null, null, null, NAME + " ASC");
        return c;
    }

    // Heads of family ordered by the cosine of their angular distance, nearest first
    public Cursor queueAllMembers(double cos_lat_rad, double sin_lat_rad,
                                  double cos_lon_rad, double sin_lon_rad) {

        // The SELECT adds distance_acos after every stored column, computing sinφ1·sinφ2 +
        // cosφ1·cosφ2·(sinλ1·sinλ2 + cosλ1·cosλ2), which equals the cosine of the central angle;
        // two identical points give 0.75 + 0.25·1 = 1 for latitude 60, and the value falls toward
        // -1 as points move apart, hence DESC.
        Cursor member_name_cursor = sqLiteDatabase.rawQuery("SELECT * ,("
                + sin_lat_rad + "*\"" + SIN_LAT_RAD + "\"+" + cos_lat_rad
                + "*\"" + COS_LAT_RAD + "\"*(" + sin_lon_rad + "*\"" + SIN_LON_RAD
                + "\"+" + cos_lon_rad + "*\"" + COS_LON_RAD + "\")) AS "
                + "\"distance_acos\" FROM " + MYDATABASE_TABLE_MEMBERS
                + " where " + RELATION_ID + " = '1' ORDER BY \"distance_acos\" DESC ", null);
        return member_name_cursor;

    }

    /**
     * Returns every row whose id equals mem_id; since id is not unique this can be zero, one or
     * several rows.
     */
    public Cursor getMember(String mem_id) {
        String[] columns = new String[]{ID, MEMBERSHIP_NO, NAME, PETNAME, RELATION_ID,
                RELATIONSHIP, RELATIONSHIP_SORT_ORDER, MOBILE, EMAIL, CIVIL_ID, DOB, DOM, BLOOD_GROUP,
                IN_KUWAIT, PRAYER_GROUP_ID, PRAYER_GROUP, RESIDENCE_LOCATION, BLDG_NO, FLOOR_NO,
                FLAT_NO, ADDRESS_INDIA, TELEPHONE_INDIA, MOBILE_INDIA, MOTHER_PARISH, NATIVE_PARISH,
                TELEPHONE_KUWAIT, IMAGE, FAMILY_PHOTO, LAT, LON};
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, ID + " =?",
                new String[]{String.valueOf(mem_id)}, null, null, null);
        return c;
    }

    /**
     * Despite the parameter name, mem_id is matched against membership_no, and only the row with
     * relation_id '1' for that membership is returned.
     */
    public Cursor getHeadMember(String mem_id) {
        String[] columns = new String[]{ID, MEMBERSHIP_NO, NAME, PETNAME, RELATION_ID,
                RELATIONSHIP, RELATIONSHIP_SORT_ORDER, MOBILE, EMAIL, CIVIL_ID, DOB, DOM, BLOOD_GROUP,
                IN_KUWAIT, PRAYER_GROUP_ID, PRAYER_GROUP, RESIDENCE_LOCATION, BLDG_NO, FLOOR_NO,
                FLAT_NO, ADDRESS_INDIA, TELEPHONE_INDIA, MOBILE_INDIA, MOTHER_PARISH, NATIVE_PARISH,
                TELEPHONE_KUWAIT, IMAGE, FAMILY_PHOTO, LAT, LON};
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, MEMBERSHIP_NO + " =? AND "
                + RELATION_ID + " = '1'", new String[]{String.valueOf(mem_id)}, null, null, null);
        return c;
    }

    /**
     * One row per distinct prayer_group text; if one group name appears with different
     * prayer_group_id values, SQLite returns the id from one of those rows.
     */
    public Cursor getDistinctPrayerGroup() {
        String[] columns = new String[]{PRAYER_GROUP_ID, PRAYER_GROUP};
        // The distinct flag and the group-by on PRAYER_GROUP both apply; the grouping is what
        // collapses rows that differ only in prayer_group_id.
        Cursor c = sqLiteDatabase.query(true, MYDATABASE_TABLE_MEMBERS, columns, null, null, PRAYER_GROUP, null, null, null);
        return c;
    }

    // Heads of family whose angular-distance cosine exceeds the given threshold, nearest first
    public Cursor dis(String distance, double cos_lat_rad, double sin_lat_rad,
                      double cos_lon_rad, double sin_lon_rad) {

        // Same score as queueAllMembers, but a row is kept only when that score exceeds the number
        // in distance; to keep points within 10 km on a 6371 km sphere a caller would pass
        // cos(10/6371), about 0.9999988, and rows without coordinates score 0 and drop out for any
        // positive threshold.
        Cursor member_name_cursor = sqLiteDatabase.rawQuery("SELECT * ,("
                + sin_lat_rad + "*\"" + SIN_LAT_RAD + "\"+" + cos_lat_rad
                + "*\"" + COS_LAT_RAD + "\"*(" + sin_lon_rad + "*\"" + SIN_LON_RAD
                + "\"+" + cos_lon_rad + "*\"" + COS_LON_RAD + "\"))"
                + " AS \"distance_acos\" FROM " + MYDATABASE_TABLE_MEMBERS
                + " WHERE (" + sin_lat_rad + " * \"" + SIN_LAT_RAD + "\" +"
                + cos_lat_rad + "* \"" + COS_LAT_RAD + "\" * (+" + sin_lon_rad
                + "* \"" + SIN_LON_RAD + "\" + " + cos_lon_rad + "* \""
                + COS_LON_RAD + "\")) >" + distance + " AND " + RELATION_ID
                + " = '1' ORDER BY \"distance_acos\" DESC ", null);
        return member_name_cursor;
    }

    /**
     * Lighter list for name screens: only name, prayer group and image of current members, sorted
     * by name.
     */
    public Cursor getallMemberName() {
        String[] columns = new String[]{NAME, PRAYER_GROUP, IMAGE};
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, DELSTATUS + "='0'", null,
                null, null, NAME + " ASC");
        return c;
    }

    /**
     * Deletes every row with that id and returns how many were removed.
     */
    public int Delete_Members(String mem_id) {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_MEMBERS, ID + "=?", new String[]{String.valueOf(mem_id)});
    }

    /**
     * Heads of family that have a non-empty latitude; a NULL lat also fails the <> test, and
     * grouping by id keeps one row per id even when several share it.
     */
    public Cursor queueAllMembersHaveLocation() {
        String[] columns = new String[]{ID, MEMBERSHIP_NO, NAME, PETNAME, RELATION_ID,
                RELATIONSHIP, RELATIONSHIP_SORT_ORDER, MOBILE, EMAIL, CIVIL_ID, DOB, DOM, BLOOD_GROUP,
                IN_KUWAIT, PRAYER_GROUP_ID, PRAYER_GROUP, RESIDENCE_LOCATION, BLDG_NO, FLOOR_NO,
                FLAT_NO, ADDRESS_INDIA, TELEPHONE_INDIA, MOBILE_INDIA, MOTHER_PARISH, NATIVE_PARISH,
                TELEPHONE_KUWAIT, IMAGE, FAMILY_PHOTO, LAT, LON};
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, LAT
                + " <> '' AND " + RELATION_ID + "='1'", null, ID, null, NAME + " ASC");

        return c;
    }

    /**
     * Matches birthdays by suffix: the pattern is '%' followed by date, so a dob ending in the
     * given text matches for any leading year part; an empty date matches every non-null dob.
     */
    public Cursor queue_by_date(String date) {

        String[] columns = new String[]{ID, MEMBERSHIP_NO, NAME, PETNAME, RELATION_ID,
                RELATIONSHIP, RELATIONSHIP_SORT_ORDER, MOBILE, EMAIL, CIVIL_ID, DOB, DOM, BLOOD_GROUP,
                IN_KUWAIT, PRAYER_GROUP_ID, PRAYER_GROUP, RESIDENCE_LOCATION, BLDG_NO, FLOOR_NO,
                FLAT_NO, ADDRESS_INDIA, TELEPHONE_INDIA, MOBILE_INDIA, MOTHER_PARISH, NATIVE_PARISH,
                TELEPHONE_KUWAIT, IMAGE, FAMILY_PHOTO, LAT, LON};
        // LIKE treats % and _ inside date as wildcards and compares ASCII letters
        // case-insensitively.
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, DOB + " LIKE ?",
                new String[]{"%" + date}, null, null, NAME + " ASC");

        return c;
    }

    /**
     * Only id and birth date for rows that have one, letting a caller scan dates without loading
     * full member rows.
     */
    public Cursor qet_mem_dob() {
        String[] columns = new String[]{ID, DOB};
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, DOB + "<>''",
                null, null, null, NAME + " ASC");

        return c;
    }

    /**
     * Same suffix match as queue_by_date but on the marriage date column, ordered by membership
     * number so rows of one membership sit next to each other.
     */
    public Cursor queue_anniversary(String date) {
        String[] columns = new String[]{ID, MEMBERSHIP_NO, NAME, PETNAME, RELATION_ID,
                RELATIONSHIP, RELATIONSHIP_SORT_ORDER, MOBILE, EMAIL, CIVIL_ID, DOB, DOM, BLOOD_GROUP,
                IN_KUWAIT, PRAYER_GROUP_ID, PRAYER_GROUP, RESIDENCE_LOCATION, BLDG_NO, FLOOR_NO,
                FLAT_NO, ADDRESS_INDIA, TELEPHONE_INDIA, MOBILE_INDIA, MOTHER_PARISH, NATIVE_PARISH,
                TELEPHONE_KUWAIT, IMAGE, FAMILY_PHOTO, LAT, LON};
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, DOM + " LIKE ?",
                new String[]{"%" + date}, null, null, MEMBERSHIP_NO + " ASC");
        return c;
    }

    /**
     * Ids, marriage dates and membership numbers for rows with a non-empty marriage date, sorted
     * by relationship_sort_order.
     */
    public Cursor qet_mem_anniversary() {
        String[] columns = new String[]{ID, DOM, MEMBERSHIP_NO};
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_MEMBERS, columns, DOM + "<>''",
                null, null, null, RELATIONSHIP_SORT_ORDER + " ASC");

        return c;
    }

    /**
     * The argument order differs from the column order: the fourth argument is the last-modified
     * value, the fifth the secretary message and the sixth the schedule.
     */
    public long insert_message(String message_id, String vicar_message, String asst_vicar_msg,
                               String message_last_modified, String secretary_msg, String schedule) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(ACHANS_MESSAGE_ID, message_id);
        initialValues.put(VICAR_MESSAGE, vicar_message);
        initialValues.put(ASSOCIATE_VICAR_MESSAGE, asst_vicar_msg);
        initialValues.put(VICAR_SCHEDULE, schedule);
        initialValues.put(SECRETARY_MESSAGE, secretary_msg);
        initialValues.put(ACHANS_MESSAGE_MODIFIED, message_last_modified);

        return sqLiteDatabase.insert(MYDATABASE_TABLE_ACHANS_MESSAGES, null, initialValues);
    }

    /**
     * Removes every message row; Android documents that delete with a null where clause returns 0
     * rather than the number of rows removed.
     */
    public int delete_message() {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_ACHANS_MESSAGES, null, null);
    }

    /**
     * Cursor columns come in the order listed here, which places last-modified before the
     * secretary message and schedule.
     */
    public Cursor getachenMessage() {
        String[] columns = new String[]{ACHANS_MESSAGE_ID, VICAR_MESSAGE, ASSOCIATE_VICAR_MESSAGE,
                ACHANS_MESSAGE_MODIFIED, SECRETARY_MESSAGE, VICAR_SCHEDULE};

        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_ACHANS_MESSAGES, columns,
                null, null, null, null, null);
        return c;
    }

    /**
     * Inserts one prayer meeting row; meet_timestamp is stored as an integer, and the row has no
     * uniqueness check, so inserting an existing pm_id creates a second row.
     */
    public long insertMeeting(String meet_id, String meet_hof_id, String prayer_meet_hof,
                              String prayer_meet_group, String meet_hof_image, String meet_date,
                              long meet_timestamp, String meet_hof_loc, String meet_hof_phone1,
                              String meet_hof_phone2, String meet_hof_lat, String meet_hof_lon, String modified_date) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(PRAYER_MEET_ID, meet_id);
        initialValues.put(PRAYER_MEET_HOF, meet_hof_id);
        initialValues.put(PRAYER_HOF_NAME, prayer_meet_hof);
        initialValues.put(PRAYER_MEET_GROUP, prayer_meet_group);
        initialValues.put(PRAYER_HOF_IMAGE, meet_hof_image);
        initialValues.put(PRAYER_MEET_DATE, meet_date);
        initialValues.put(PRAYER_MEET_TIMESTAMP, meet_timestamp);
        initialValues.put(PRAYER_MEET_HOF_ADDRESS, meet_hof_loc);
        initialValues.put(PRAYER_HOF_PHONE1, meet_hof_phone1);
        initialValues.put(PRAYER_HOF_PHONE2, meet_hof_phone2);
        initialValues.put(PRAYER_HOF_LATITUDE, meet_hof_lat);
        initialValues.put(PRAYER_HOF_LONGITUDE, meet_hof_lon);
        initialValues.put(PRAYER_MEET_LAST_MODIFIED, modified_date);

        return sqLiteDatabase.insert(MYDATABASE_TABLE_PRAYER_MEETING, null, initialValues);
    }

    /**
     * Rewrites every column of rows whose pm_id equals meet_id and returns the count widened to
     * long; 0 means no row matched.
     */
    public long updateMeeting(String meet_id, String meet_hof_id, String prayer_meet_hof,
                              String prayer_meet_group, String meet_hof_image, String meet_date,
                              long meet_timestamp, String meet_hof_loc, String meet_hof_phone1,
                              String meet_hof_phone2, String meet_hof_lat, String meet_hof_lon, String modified_date) {
        ContentValues updateValues = new ContentValues();
        updateValues.put(PRAYER_MEET_ID, meet_id);
        updateValues.put(PRAYER_MEET_HOF, meet_hof_id);
        updateValues.put(PRAYER_HOF_NAME, prayer_meet_hof);
        updateValues.put(PRAYER_MEET_GROUP, prayer_meet_group);
        updateValues.put(PRAYER_HOF_IMAGE, meet_hof_image);
        updateValues.put(PRAYER_MEET_DATE, meet_date);
        updateValues.put(PRAYER_MEET_TIMESTAMP, meet_timestamp);
        updateValues.put(PRAYER_MEET_HOF_ADDRESS, meet_hof_loc);
        updateValues.put(PRAYER_HOF_PHONE1, meet_hof_phone1);
        updateValues.put(PRAYER_HOF_PHONE2, meet_hof_phone2);
        updateValues.put(PRAYER_HOF_LATITUDE, meet_hof_lat);
        updateValues.put(PRAYER_HOF_LONGITUDE, meet_hof_lon);
        updateValues.put(PRAYER_MEET_LAST_MODIFIED, modified_date);
        return sqLiteDatabase.update(MYDATABASE_TABLE_PRAYER_MEETING, updateValues, PRAYER_MEET_ID + "=?", new String[]{String.valueOf(meet_id)});
    }

    /**
     * Deletes all rows with that meeting id and returns how many went.
     */
    public int Delete_Meeting(String meet_id) {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_PRAYER_MEETING, PRAYER_MEET_ID + "=?", new String[]{String.valueOf(meet_id)});
    }

    /**
     * Every meeting, sorted by host name rather than by date or timestamp.
     */
    public Cursor queue_meeting() {
        String[] columns = new String[]{PRAYER_MEET_ID, PRAYER_MEET_HOF, PRAYER_HOF_NAME, PRAYER_HOF_IMAGE,
                PRAYER_MEET_DATE, PRAYER_MEET_TIMESTAMP, PRAYER_MEET_HOF_ADDRESS, PRAYER_HOF_PHONE1,
                PRAYER_HOF_PHONE2, PRAYER_HOF_LATITUDE, PRAYER_HOF_LONGITUDE, PRAYER_MEET_LAST_MODIFIED,
                PRAYER_MEET_GROUP};
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_PRAYER_MEETING, columns, null,
                null, null, null, PRAYER_HOF_NAME + " ASC");

        return c;
    }

    /**
     * Prefix match: the pattern is date followed by '%', so passing a year-month string returns
     * every meeting whose pm_date starts with it; an empty date returns all meetings with a
     * non-null date.
     */
    public Cursor get_Meeting(String date) {
        String[] columns = new String[]{PRAYER_MEET_ID, PRAYER_MEET_HOF, PRAYER_HOF_NAME, PRAYER_HOF_IMAGE,
                PRAYER_MEET_DATE, PRAYER_MEET_TIMESTAMP, PRAYER_MEET_HOF_ADDRESS, PRAYER_HOF_PHONE1,
                PRAYER_HOF_PHONE2, PRAYER_HOF_LATITUDE, PRAYER_HOF_LONGITUDE, PRAYER_MEET_LAST_MODIFIED,
                PRAYER_MEET_GROUP};
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_PRAYER_MEETING, columns, PRAYER_MEET_DATE + " LIKE ?",
                new String[]{date + "%"}, null, null, PRAYER_HOF_NAME + " ASC");

        return c;
    }

    /**
     * The argument order puts last_updated, timestamp and content after the title, unlike the
     * column order in the table.
     */
    public long insert_news(String news_id, String date, String year, String title, String last_updated, String timestamp, String content) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(NEWS_ID, news_id);
        initialValues.put(NEWS_DATE, date);
        initialValues.put(NEWS_YEAR, year);
        initialValues.put(NEWS_TITLE, title);
        initialValues.put(NEWS_CONTENT, content);
        initialValues.put(NEWS_TIME_STAMP, timestamp);
        initialValues.put(NEWS_LAST_UPDATED, last_updated);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_NEWS_EVENTS, null, initialValues);
    }

    /**
     * Overwrites all columns of rows whose news_id matches and returns the affected count as long.
     */
    public long update_news(String news_id, String date, String year, String title, String last_updated, String timestamp, String content) {
        ContentValues updateValues = new ContentValues();
        updateValues.put(NEWS_ID, news_id);
        updateValues.put(NEWS_DATE, date);
        updateValues.put(NEWS_YEAR, year);
        updateValues.put(NEWS_TITLE, title);
        updateValues.put(NEWS_CONTENT, content);
        updateValues.put(NEWS_TIME_STAMP, timestamp);
        updateValues.put(NEWS_LAST_UPDATED, last_updated);
        return sqLiteDatabase.update(MYDATABASE_TABLE_NEWS_EVENTS, updateValues, NEWS_ID + "=?", new String[]{String.valueOf(news_id)});
    }

    /**
     * Deletes by news id and returns the number of rows removed.
     */
    public int delete_news(String news_id) {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_NEWS_EVENTS, NEWS_ID + "=?", new String[]{String.valueOf(news_id)});
    }

    /**
     * Newest first by news_time_stamp; timestamps with the same number of digits sort the same
     * whether SQLite compares them as text or as numbers.
     */
    public Cursor get_news() {
        String[] columns = new String[]{NEWS_ID, NEWS_DATE, NEWS_YEAR, NEWS_TITLE, NEWS_TIME_STAMP, NEWS_LAST_UPDATED, NEWS_CONTENT};
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_NEWS_EVENTS, columns, null, null, null,
                null, NEWS_TIME_STAMP + " DESC");
        return c;
    }

    /**
     * The url is the last argument although it is stored before the timestamp and last-updated
     * columns.
     */
    public long insert_obituary(String obituary_id, String name, String date, String desc, String timestamp, String last_updated, String url) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(OBITUARY_ID, obituary_id);
        initialValues.put(OBITUARY_NAME, name);
        initialValues.put(OBITUARY_DATE, date);
        initialValues.put(OBITUARY_DESCRIPTION, desc);
        initialValues.put(OBITUARY_URL, url);
        initialValues.put(OBITUARY_TIMESTAMP, timestamp);
        initialValues.put(OBITUARY_LAST_UPDATED, last_updated);

        return sqLiteDatabase.insert(MYDATABASE_TABLE_OBITUARY, null, initialValues);
    }

    /**
     * Same argument order as insert_obituary; every column of rows with that obituary id is
     * rewritten.
     */
    public long update_obituary(String obituary_id, String name, String date, String desc, String timestamp, String last_updated, String url) {
        ContentValues updateValues = new ContentValues();
        updateValues.put(OBITUARY_ID, obituary_id);
        updateValues.put(OBITUARY_NAME, name);
        updateValues.put(OBITUARY_DATE, date);
        updateValues.put(OBITUARY_URL, url);
        updateValues.put(OBITUARY_DESCRIPTION, desc);
        updateValues.put(OBITUARY_TIMESTAMP, timestamp);
        updateValues.put(OBITUARY_LAST_UPDATED, last_updated);
        return sqLiteDatabase.update(MYDATABASE_TABLE_OBITUARY, updateValues, OBITUARY_ID + "=?", new String[]{String.valueOf(obituary_id)});
    }

    /**
     * Deletes by obituary id and returns the number of rows removed.
     */
    public int delete_obituary(String obituary_id) {

        return sqLiteDatabase.delete(MYDATABASE_TABLE_OBITUARY, OBITUARY_ID + "=?", new String[]{String.valueOf(obituary_id)});
    }

    /**
     * Ordered by obituary_timestamp even though that column is not among those returned.
     */
    public Cursor get_obituary() {
        String[] columns = new String[]{OBITUARY_ID, OBITUARY_NAME, OBITUARY_DATE, OBITUARY_DESCRIPTION,
                OBITUARY_URL, OBITUARY_LAST_UPDATED};
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_OBITUARY, columns, null,
                null, null, null, OBITUARY_TIMESTAMP + " DESC");
        return c;
    }

    /**
     * Stores one flash item; only rows whose status is '1' are later returned by get_flashnews.
     */
    public long insert_flashnews(String flash_id, String content, String status, String last_updated) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(FLASH_ID, flash_id);
        initialValues.put(FLASH_CONTENT, content);
        initialValues.put(FLASH_STATUS, status);
        initialValues.put(FLASH_LAST_UPDATED, last_updated);

        return sqLiteDatabase.insert(MYDATABASE_TABLE_FLASHNEWS, null, initialValues);
    }

    /**
     * Rewrites content, status and timestamp of rows with that flash id; setting status to
     * anything other than '1' hides the item from get_flashnews.
     */
    public long update_flashnews(String flash_id, String content, String status, String last_updated) {
        ContentValues updateValues = new ContentValues();
        updateValues.put(FLASH_ID, flash_id);
        updateValues.put(FLASH_CONTENT, content);
        updateValues.put(FLASH_STATUS, status);
        updateValues.put(FLASH_LAST_UPDATED, last_updated);
        return sqLiteDatabase.update(MYDATABASE_TABLE_FLASHNEWS, updateValues, FLASH_ID + "=?", new String[]{String.valueOf(flash_id)});
    }

    public int delete_flashnews(String flash_id) {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_FLASHNEWS, FLASH_ID + "=?", new String[]{String.valueOf(flash_id)});
    }

    /**
     * Returns content, status and last-updated for active items only, in no guaranteed order, and
     * without the id.
     */
    public Cursor get_flashnews() {
        String[] columns = new String[]{FLASH_CONTENT, FLASH_STATUS, FLASH_LAST_UPDATED};
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_FLASHNEWS, columns, FLASH_STATUS + "='1'",
                null, null, null, null);
        return c;
    }

    /**
     * Inserts a worship time row; last_updated goes into the worship_last_ column.
     */
    public long insert_worship(String worship_id, String worship_title, String worship_day, String worship_time, String last_updated) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(WORSHIP_ID, worship_id);
        initialValues.put(WORSHIP_TITLE, worship_title);
        initialValues.put(WORSHIP_DAY, worship_day);
        initialValues.put(WORSHIP_TIME, worship_time);
        initialValues.put(WORSHIP_LAST_MODIFIED, last_updated);

        return sqLiteDatabase.insert(MYDATABASE_TABLE_WORSHIPTIME, null, initialValues);
    }

    /**
     * Overwrites the rows with that worship id and returns the affected count as long.
     */
    public long update_worship(String worship_id, String worship_title, String worship_day, String worship_time, String last_updated) {
        ContentValues updateValues = new ContentValues();
        updateValues.put(WORSHIP_ID, worship_id);
        updateValues.put(WORSHIP_TITLE, worship_title);
        updateValues.put(WORSHIP_DAY, worship_day);
        updateValues.put(WORSHIP_TIME, worship_time);
        updateValues.put(WORSHIP_LAST_MODIFIED, last_updated);
        return sqLiteDatabase.update(MYDATABASE_TABLE_WORSHIPTIME, updateValues, WORSHIP_ID + "=?", new String[]{String.valueOf(worship_id)});
    }

    public int delete_worship(String worship_id) {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_WORSHIPTIME, WORSHIP_ID + "=?", new String[]{String.valueOf(worship_id)});
    }

    /**
     * No ORDER BY, so rows come back in whatever order SQLite reads them, and the last-modified
     * column is not returned.
     */
    public Cursor get_worship() {
        String[] columns = new String[]{WORSHIP_ID, WORSHIP_TITLE, WORSHIP_DAY, WORSHIP_TIME};
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_WORSHIPTIME, columns, null,
                null, null, null, null);
        return c;
    }

    /**
     * The url argument lands in imdoothan_content and timestamp comes last in the argument list,
     * after last_updated.
     */
    public long insert_imdoothan(String imdoothan_id, String date, String title, String url, String last_updated, String timestamp) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(IMDOOTHAN_ID, imdoothan_id);
        initialValues.put(IMDOOTHAN_DATE, date);
        initialValues.put(IMDOOTHAN_TITLE, title);
        initialValues.put(IMDOOTHAN_URL, url);
        initialValues.put(IMDOOTHAN_TIME_STAMP, timestamp);
        initialValues.put(IMDOOTHAN_LAST_UPDATED, last_updated);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_IMDOOTHAN, null, initialValues);
    }

    /**
     * Rewrites rows with that imdoothan id using the same argument order as insert_imdoothan.
     */
    public long update_imdoothan(String imdoothan_id, String date, String title, String url, String last_updated, String timestamp) {
        ContentValues updateValues = new ContentValues();
        updateValues.put(IMDOOTHAN_ID, imdoothan_id);
        updateValues.put(IMDOOTHAN_DATE, date);
        updateValues.put(IMDOOTHAN_TITLE, title);
        updateValues.put(IMDOOTHAN_URL, url);
        updateValues.put(IMDOOTHAN_TIME_STAMP, timestamp);
        updateValues.put(IMDOOTHAN_LAST_UPDATED, last_updated);
        return sqLiteDatabase.update(MYDATABASE_TABLE_IMDOOTHAN, updateValues, IMDOOTHAN_ID + "=?", new String[]{String.valueOf(imdoothan_id)});
    }

    public int delete_imdoothan(String imdoothan_id) {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_IMDOOTHAN, IMDOOTHAN_ID + "=?", new String[]{String.valueOf(imdoothan_id)});
    }

    /**
     * All rows with no ORDER BY; the content column is exposed under the IMDOOTHAN_URL name.
     */
    public Cursor get_imdoothan() {
        String[] columns = new String[]{IMDOOTHAN_ID, IMDOOTHAN_DATE, IMDOOTHAN_TITLE, IMDOOTHAN_URL, IMDOOTHAN_TIME_STAMP, IMDOOTHAN_LAST_UPDATED};
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_IMDOOTHAN, columns, null,
                null, null, null, null);
        return c;
    }

    /**
     * Despite its name the int is compared with imdoothan_id, not used as a row position.
     */
    public Cursor getimdoothanById(int position) {

        String[] columns = new String[]{IMDOOTHAN_ID, IMDOOTHAN_DATE, IMDOOTHAN_TITLE, IMDOOTHAN_URL, IMDOOTHAN_TIME_STAMP, IMDOOTHAN_LAST_UPDATED};
        // The int is written into the SQL as a quoted literal, so 7 becomes imdoothan_id= '7';
        // only digits and a minus sign can reach the query text.
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_IMDOOTHAN, columns, IMDOOTHAN_ID + "= '" + position + "'", null, null, null, null);

        return c;
    }

    /**
     * Appends one history row with no uniqueness check; callers that want a single copy clear the
     * table first with DeleteHistory.
     */
    public long insert_history(String catID, String content, String last_updated) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(CHURCH_HIST_ID, catID);
        initialValues.put(CHURCH_HIST_CONTENT, content);
        initialValues.put(CHURCH_HIST_LAST_MODIFIED, last_updated);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_CHURCH_HISTORY, null, initialValues);
    }

    /**
     * Clears the whole table; with a null where clause Android documents the returned count as 0.
     */
    public int DeleteHistory() {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_CHURCH_HISTORY, null, null);
    }

    /**
     * All history rows in storage order, including the id and last-modified value.
     */
    public Cursor get_history() {
        String[] columns = new String[]{CHURCH_HIST_ID, CHURCH_HIST_CONTENT, CHURCH_HIST_LAST_MODIFIED};
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_CHURCH_HISTORY, columns, null,
                null, null, null, null);
        return c;
    }

    /**
     * Adds one reading row under a title; several rows may share a title.
     */
    public long insert_speciloccasion(String tittle, String readings) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(TITTLE, tittle);
        initialValues.put(READINGS, readings);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_SPECIALOCCASION, null, initialValues);
    }

    /**
     * Clears all special occasion rows; the returned count is 0 under Android's rule for a null
     * where clause.
     */
    public int Delete_SpecialOccasion() {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_SPECIALOCCASION, null, null);
    }

    /**
     * One row per distinct title, sorted alphabetically, for building a title list.
     */
    public Cursor get_specialoccasions() {
        String[] columns = new String[]{TITTLE};
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_SPECIALOCCASION, columns, null,
                null, TITTLE, null, TITTLE + " ASC");
        return c;
    }

    /**
     * All reading rows for one exact title, in storage order; this overload is chosen by passing a
     * String.
     */
    public Cursor get_specialoccasions(String tittle) {
        String[] columns = new String[]{TITTLE, READINGS};
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_SPECIALOCCASION, columns, TITTLE + "= ?",
                new String[]{String.valueOf(tittle)}, null, null, null);
        return c;
    }

    /**
     * Stores one member-in-position row; the sort-order arguments are what getCommitteeMembers
     * orders by.
     */
    public long insertCommittee(String mem_id, String mem_name, String mem_phone, String mem_phone1,
                                String mem_email1, String mem_email2, String cat_id,
                                String cat_name, String cat_pos_id, String cat_pos_name, String cat_sort_order,
                                String cat_pos_sort_order) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(COMMITTEE_MEM_ID, mem_id);
        initialValues.put(COMMITTEE_MEM_NAME, mem_name);
        initialValues.put(COMMITTEE_MEM_PHONE, mem_phone);
        initialValues.put(COMMITTEE_MEM_PHONE1, mem_phone1);
        initialValues.put(COMMITTEE_MEM_EMAIL1, mem_email1);
        initialValues.put(COMMITTEE_MEM_EMAIL2, mem_email2);
        initialValues.put(COMMITTEE_CAT_ID, cat_id);
        initialValues.put(COMMITTEE_CAT_NAME, cat_name);
        initialValues.put(COMMITTEE_CAT_POS_ID, cat_pos_id);
        initialValues.put(COMMITTEE_CAT_POS_NAME, cat_pos_name);
        initialValues.put(COMMITTEE_CAT_SORT_ORDER, cat_sort_order);
        initialValues.put(COMMITTEE_CAT_POS_SORT_ORDER, cat_pos_sort_order);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_COMMITTEE, null, initialValues);
    }

    /**
     * Empties the committee table; the return follows Android's null where clause rule and is 0.
     */
    public int delete_Committee() {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_COMMITTEE, null, null);
    }

    /**
     * One row per distinct category name, in no guaranteed order.
     */
    public Cursor getDistinctCommittee() {
        String[] columns = new String[]{COMMITTEE_CAT_NAME};
        Cursor c = sqLiteDatabase.query(true, MYDATABASE_TABLE_COMMITTEE, columns, null, null, COMMITTEE_CAT_NAME, null, null, null);
        return c;
    }

    /**
     * All committee rows ordered by category sort order then position sort order, so members of
     * one category come out together.
     */
    public Cursor getCommitteeMembers() {
        String[] columns = new String[]{COMMITTEE_MEM_ID, COMMITTEE_MEM_NAME, COMMITTEE_MEM_PHONE,
                COMMITTEE_MEM_PHONE1, COMMITTEE_MEM_EMAIL1, COMMITTEE_MEM_EMAIL2, COMMITTEE_CAT_ID,
                COMMITTEE_CAT_NAME, COMMITTEE_CAT_POS_ID, COMMITTEE_CAT_POS_NAME};
        // Both sort-order columns are declared string, so two values compare as text unless SQLite
        // stored them as numbers.
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_COMMITTEE, columns, null,
                null, null, null, COMMITTEE_CAT_SORT_ORDER + " ASC," + COMMITTEE_CAT_POS_SORT_ORDER + " ASC");
        return c;
    }

    /**
     * The six reading arguments map by position: 1 to lesson1, 2 to lesson2, 3 to gospel1, 4 to
     * gospel2, 5 to reading1, 6 to reading2.
     */
    public long insert_lectionary(String month, String date, String tittle, String reading1, String reading2,
                                  String reading3, String reading4, String reading5, String reading6) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(MONTH, month);
        initialValues.put(DATE, date);
        initialValues.put(TITTLE, tittle);
        // Put order follows the argument numbering rather than the table's column order, which is
        // why lesson2 is set before gospel1.
        initialValues.put(LESSON1, reading1);
        initialValues.put(LESSON2, reading2);
        initialValues.put(GOSPEL1, reading3);
        initialValues.put(GOSPEL2, reading4);
        initialValues.put(READING1, reading5);
        initialValues.put(READING2, reading6);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_LECTIONARY, null, initialValues);
    }

    /**
     * Removes all lectionary rows; autoincrement keeps ids rising after the delete instead of
     * restarting.
     */
    public int delete_lectionary() {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_LECTIONARY, null, null);
    }

    /**
     * One row per month, ordered by an id SQLite takes from one row of each month group; when each
     * month's rows were inserted together, months come back in insertion order.
     */
    public Cursor Get_Lectionary_Month() {
        String[] columns = new String[]{MONTH};
        // Groups on MONTH and sorts by ID, which is not selected.
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_LECTIONARY, columns, null, null, MONTH,
                null, ID + " ASC");
        return c;
    }

    /**
     * All weeks of one month in insertion order, returned with their eight reading and title
     * columns.
     */
    public Cursor Get_Lectionary_Weeks(String month) {
        String[] columns = new String[]{DATE, TITTLE, LESSON1, LESSON2, GOSPEL1,
                GOSPEL2, READING1, READING2};
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_LECTIONARY, columns, MONTH + "=?",
                new String[]{String.valueOf(month)}, null, null, ID + " ASC");
        return c;
    }

    /**
     * The email argument comes before the website argument, opposite to the column order in the
     * parish table.
     */
    public long insert_parish(String parish_id, String parish_name, String parish_vicar_id,
                              String parish_address, String parish_image, String parish_email,
                              String parish_website, String parish_phone, String parish_phone1,
                              String parish_landline1, String parish_landline2,
                              String parish_latitude, String parish_longitude,
                              String parish_last_modified) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(PARISH_ID, parish_id);
        initialValues.put(PARISH_NAME, parish_name);
        initialValues.put(PARISH_VICAR_ID, parish_vicar_id);
        initialValues.put(PARISH_ADDRESS, parish_address);
        initialValues.put(PARISH_IMAGE, parish_image);
        initialValues.put(PARISH_EMAIL, parish_email);
        initialValues.put(PARISH_WEBSITE, parish_website);
        initialValues.put(PARISH_PHONE, parish_phone);
        initialValues.put(PARISH_PHONE1, parish_phone1);
        initialValues.put(PARISH_LANDLINE1, parish_landline1);
        initialValues.put(PARISH_LANDLINE2, parish_landline2);
        initialValues.put(PARISH_LATITUDE, parish_latitude);
        initialValues.put(PARISH_LONGITUDE, parish_longitude);
        initialValues.put(PARISH_MODIFIED, parish_last_modified);
        return sqLiteDatabase.insert(MYDATABASE_TABLE_PARISH, null, initialValues);
    }

    /**
     * Clears the parish table; the return follows Android's null where clause rule and is 0.
     */
    public int delete_parish() {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_PARISH, null, null);
    }

    /**
     * All parish rows with every column, in storage order.
     */
    public Cursor get_Parish() {
        String[] columns = new String[]{PARISH_ID, PARISH_NAME, PARISH_VICAR_ID,
                PARISH_ADDRESS, PARISH_IMAGE, PARISH_EMAIL, PARISH_WEBSITE, PARISH_PHONE, PARISH_PHONE1,
                PARISH_LANDLINE1, PARISH_LANDLINE2, PARISH_LATITUDE, PARISH_LONGITUDE, PARISH_MODIFIED};
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_PARISH, columns, null,
                null, null, null, null);

        return c;
    }

    /**
     * Only the latitude and longitude of every parish row.
     */
    public Cursor get_Parish_Location() {
        String[] columns = new String[]{PARISH_LATITUDE, PARISH_LONGITUDE};
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_PARISH, columns, null,
                null, null, null, null);

        return c;
    }

    /**
     * Adds a key and value pair without checking for an existing key, so the same key can appear
     * twice.
     */
    public long insert_directory_mapindex(String key, String value) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY, key);
        initialValues.put(VALUE, value);

        return sqLiteDatabase.insert(MYDATABASE_TABLE_DirectorymapIndex, null, initialValues);
    }

    /**
     * Rewrites value for every row whose key matches and returns the count as long; 0 means the
     * key is absent and nothing was written.
     */
    public long update_directory_mapindex(String key, String value) {
        ContentValues updateValues = new ContentValues();
        updateValues.put(KEY, key);
        updateValues.put(VALUE, value);
        return sqLiteDatabase.update(MYDATABASE_TABLE_DirectorymapIndex, updateValues, KEY + " =?", new String[]{String.valueOf(key)});
    }

    /**
     * Every key and value pair in storage order.
     */
    public Cursor get_DirectoryMapIndex() {
        String[] columns = new String[]{KEY, VALUE};
        Cursor c = sqLiteDatabase.query(MYDATABASE_TABLE_DirectorymapIndex, columns, null,
                null, null, null, null);

        return c;
    }

    /**
     * Deletes every key and value pair; Android returns 0 for a null where clause.
     */
    public int Delete_DirectoryIndex() {
        return sqLiteDatabase.delete(MYDATABASE_TABLE_DirectorymapIndex, null, null);
    }

    /**
     * Converts degrees to radians; 180 gives π and 60 gives about 1.0472.
     */
    public static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    /**
     * A non-static inner class, so it reads the outer instance's context and the static DB_PATH
     * when checking for and copying the file.
     */
    public class SQLiteHelper extends SQLiteOpenHelper {

        public SQLiteHelper(Context context, String name,
                            SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        /**
         * Reports whether a database file at DB_PATH opens read-only; any failure to open,
         * including a missing file, counts as absent.
         */
        private boolean checkDataBase() {
            SQLiteDatabase checkDB = null;
            boolean status;
            try {
                // The open exists only as a probe; a successful handle is closed straight away
                // below.
                checkDB = SQLiteDatabase.openDatabase(DB_PATH, null,
                        SQLiteDatabase.OPEN_READONLY);
            } catch (Exception e) {
                // Database file does not exist yet
            }
            // A non-null handle means the file opened, so it is closed before reporting true.
            if (checkDB != null) {
                checkDB.close();
                status = true;
            } else {
                status = false;
            }
            return status;
        }

        // Copies the bundled asset database on first use
        public void createDataBase() throws IOException {
            // Only copies when no readable database file is present; an existing file is never
            // overwritten, even if it was built by onCreate.
            boolean dbExist = checkDataBase();
            if (!dbExist) {
                // Opening first lets SQLiteOpenHelper create the database directory and an empty
                // file, which onCreate fills with tables, so FileOutputStream can write to the
                // path.
                this.getReadableDatabase();
                try {
                    // The copy replaces the empty file created just above with the asset's bytes.
                    copyDataBase();
                } catch (IOException e) {
                    // Converts the IOException into an Error, which callers catching IOException
                    // do not catch.
                    throw new Error("Error copying database");
                }
            }
        }

        /**
         * Streams the asset named MYDATABASE_NAME over the file at DB_PATH in 1024-byte chunks.
         */
        private void copyDataBase() throws IOException {
            // Closes the helper's handle so no open connection holds the file while it is
            // overwritten.
            this.getReadableDatabase().close();
            InputStream myInput = context.getAssets().open(MYDATABASE_NAME);
            String outFileName = DB_PATH;
            // FileOutputStream truncates any existing file at this path before writing.
            OutputStream myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;
            try {
                // InputStream.read returns -1 at end of stream, which stops the loop; each pass
                // writes exactly the bytes read.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.flush();
            } finally {
                myOutput.close();
                myInput.close();
            }
        }

        /**
         * Runs only when the helper creates a brand-new file, creating all fourteen tables in one
         * pass; a copied asset file is not passed through here again.
         */
        @Override
        public void onCreate(SQLiteDatabase _db) {
            _db.execSQL(SCRIPT_CREATE_DIRECTORY);
            _db.execSQL(SCRIPT_CREATE_DIRECTORYMAPINDEX);
            _db.execSQL(SCRIPT_CREATE_LECTIONARY);
            _db.execSQL(SCRIPT_CREATE_SPECIALOCCASION);
            _db.execSQL(SCRIPT_CREATE_MESSAGES);
            _db.execSQL(SCRIPT_CREATE_PARISH);
            _db.execSQL(SCRIPT_CREATE_COMMITTEE);
            _db.execSQL(SCRIPT_CREATE_PRAYER_MEETING);
            _db.execSQL(SCRIPT_CREATE_NEWSEVENT);
            _db.execSQL(SCRIPT_CREATE_IMDOOTHAN);
            _db.execSQL(SCRIPT_CREATE_CHURCH_HISTORY);
            _db.execSQL(SCRIPT_CREATE_FLASHNEWS);
            _db.execSQL(SCRIPT_CREATE_OBITUARY);
            _db.execSQL(SCRIPT_CREATE_WORSHIP);
        }

        /**
         * Empty, so raising MYDATABASE_VERSION leaves existing tables unchanged; any schema change
         * for installed files must be written here.
         */
        @Override
        public void onUpgrade(SQLiteDatabase _db, int oldVersion, int newVersion) {

        }
    }

}
