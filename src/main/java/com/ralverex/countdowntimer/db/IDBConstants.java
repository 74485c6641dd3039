/*
 * Holds the table names, column names and CREATE TABLE statements for the app's local database,
 * along with two timer defaults and the layout of a comma-separated timer record. Each CREATE
 * string is built once, when the class is initialised, by joining name constants declared above
 * it. After that point the names and the SQL built from them no longer follow each other. Several
 * tables share column sets: the alarm and default-alarm pairs are built from the same names, and
 * two statements target the same timer table name.
 */
package com.ralverex.countdowntimer.db;

/**
 * Every member is static, so nothing here depends on an instance.
 */
public class IDBConstants {

    /**
     * Flag column of the ALARM_SKIP table, which CREATE_SKIPALARM_TABLE pairs with an ALARM_ID
     * column.
     */
    public static final String ISSKIP = "ISSKIP";
    public static final String SPLASH_TABLE = "SPLASH_TABLE";
    public static final String ISPLAYSOUND = "ISPLAYSOUND";


    /**
     * A single-flag table shaped like SPLASH_TABLE: an ID key plus one INTEGER column,
     * ISSHOWNOTIFICATION.
     */
    public static final String SHOW_NOTIFICATION_TABLE = "SHOW_NOTIFICATION_TABLE";
    public static final String ISSHOWNOTIFICATION = "ISSHOWNOTIFICATION";

    /**
     * Not final, so any code can reassign it; nothing in this class reads it.
     */
    public static String DEFAULT_TIMER_NAME = "Timer Name";
    /**
     * Evaluated once, when the class is first initialised: the clock reading at that moment plus
     * 1000 * 60 * 10 = 600,000 ms, which is ten minutes. It does not move afterwards, so a read
     * made an hour after class load returns a value fifty minutes earlier than that read's own
     * clock. The product is computed in int and fits before the long addition.
     */
    public static long DEFAULT_TIMER_TIME = System.currentTimeMillis() + (1000 * 60 * 10);
    public static final String TIMER_TABLE = "TIMER_TABLE";
    public static final String TOTAL_TIME = "TOTAL_TIME";
    public static final String TOTAL_SECONDS = "TOTAL_SECONDS";
    public static final String CURRENT_TIME = "CURRENT_TIME";
    /**
     * Positions 0 to 4 of the pieces produced by splitting a record with TIMER_RECORD_SPLIT. They
     * follow the same order as the columns of CREATE_STOPWATCH_TABLE.
     */
    public static final int ID_INDEX = 0;
    public static final int TIMER_NAME_INDEX = 1;
    public static final int TIMER_TIME_INDEX = 2;
    public static final int RING_URI_INDEX = 3;
    public static final int ACTIVE_INDEX = 4;
    /**
     * Splits a DBHelper record "id,name,time,ringUri,active" at the comma after the id and at the
     * last three commas, so a comma in the timer's name stays in the name.
     */
    public static final String TIMER_RECORD_SPLIT = "(?<=^\\d{1,10}),|,(?=[^,]*(?:,[^,]*){0,2}$)";
    public static final String ALARM_SKIP = "ALARM_SKIP";
    public static final String DEFAULT_ALARM_TABLE_NAME = "DEFAULT_ALARM";
    public static final String DEFAULT_ALARM_SETTINGS_TABLE_NAME = "DEFAULT_ALARM_SETTINGS";
    public static String DATABASE_NAME = "COUNTDOWN_TIMERS_DATABASE";
    /**
     * This is the key column of every CREATE statement here. Those statements are concatenated at
     * class initialisation, so reassigning this or any other non-final name afterwards does not
     * change them.
     */
    public static String ID_COLUMN = "ID";
    public static String TIMER_NAME = "timerName";
    public static String TIMER_TIME = "timerTime";
    public static String RING_URI = "ringUri";
    public static String ACTIVE = "active";
    /**
     * Java initialises these fields in declaration order and rejects a simple-name use of a
     * later-declared static field. Each CREATE string must therefore stay below every name it
     * joins in.
     */
    public static String CREATE_SPLASHSOUND_TABLE = "CREATE TABLE IF NOT EXISTS " + SPLASH_TABLE + "( " + ID_COLUMN + " INTEGER PRIMARY KEY," + ISPLAYSOUND + " INTEGER)";
    public static String CREATE_SHOWNOTIFICATION_TABLE = "CREATE TABLE IF NOT EXISTS " + SHOW_NOTIFICATION_TABLE + "( " + ID_COLUMN + " INTEGER PRIMARY KEY," + ISSHOWNOTIFICATION + " INTEGER)";
    /**
     * Creates TIMER_TABLE with five columns that match ID_INDEX to ACTIVE_INDEX.
     * CREATE_TABLE_TIMER uses the same table name with different columns. With IF NOT EXISTS,
     * whichever statement runs first fixes the schema and the other does nothing.
     */
    public static String CREATE_STOPWATCH_TABLE = "CREATE TABLE IF NOT EXISTS " + TIMER_TABLE + "( "
            + ID_COLUMN + " INTEGER PRIMARY KEY,"
            + TIMER_NAME + " TEXT,"
            + TIMER_TIME + " INTEGER,"
            + RING_URI + " TEXT,"
            + ACTIVE + " INTEGER)";
    public static String EXTRA_TABLE = "EXTRA_TABLE";

    public static String NOTIFICATION_TABLE = "NOTIFICATION_TABLE";
    public static String NOTIFICATION_ALARM_ID = "ALARM_ID";

    /**
     * NOTIFICATION_ALARM_ID and ALARM_ID both hold the text ALARM_ID, so either constant names
     * this column.
     */
    public static String CREATE_NOTIFICATION_TABLE = "CREATE TABLE IF NOT EXISTS " + NOTIFICATION_TABLE + "( " + ID_COLUMN + " INTEGER PRIMARY KEY," + NOTIFICATION_ALARM_ID + " INTEGER)";

    public static String ALARM_TABLE_NAME = "ALARM";
    public static String ALARMTIME = "ALARMTIME";
    public static String ALARMLABEL = "ALARMLABEL";
    public static String SNOOZEDURATION = "SNOOZEDURATION";
    public static String ISREPEAT = "ISREPEAT";
    public static String ISALARMSTATUS = "ISALARMSTATUS";
    public static String ISALARMSCHEDULED = "ISALARMSCHEDULED";
    public static String SNOOZELEFT = "SNOOZELEFT";
    public static String ISSNOOZED = "ISSNOOZED";
    public static String SNOOZETIME = "SNOOZETIME";

    /**
     * Times are TEXT here, while the snooze fields and flags are INTEGER.
     * CREATE_DEFAULT_TABLE_ALARM repeats this column list under DEFAULT_ALARM_TABLE_NAME, so a
     * column added here is not added there.
     */
    public static String CREATE_TABLE_ALARM = "CREATE TABLE IF NOT EXISTS "
            + ALARM_TABLE_NAME + "( "
            + ID_COLUMN + " INTEGER PRIMARY KEY,"
            + ALARMTIME + " TEXT,"
            + ALARMLABEL + " TEXT ,"
            + SNOOZEDURATION + " INTEGER,"
            + ISREPEAT + " INTEGER,"
            + ISALARMSTATUS + " INTEGER,"
            + ISALARMSCHEDULED + " INTEGER,"
            + SNOOZELEFT + " INTEGER,"
            + ISSNOOZED + " INTEGER,"
            + SNOOZETIME + " INTEGER)";


    /**
     * Used in ALARM_SKIP and in both alarm-settings tables. None of the statements declares a
     * foreign key, so the database itself does not tie this value to an alarm row.
     */
    public static String ALARM_ID = "ALARM_ID";
    public static String ALARMSOUNDNAME = "ALARMSOUNDNAME";
    public static String ALARMSOUNDPATH = "ALARMSOUNDPATH";
    public static String ISALARMSOUNDFROMMUSIC = "ISALARMSOUNDFROMMUSIC";
    public static String ALARMVOLUME = "ALARMVOLUME";
    public static String ISSHAKETODISMISS = "ISSHAKETODISMISS";
    public static String ISPUZZLETODISMISS = "ISPUZZLETODISMISS";
    public static String ISSHAKETOSNOOZE = "ISSHAKETOSNOOZE";
    public static String ISPUZZLETOSNOOZE = "ISPUZZLETOSNOOZE";
    public static String ISMAXSNOOZELIMIT = "ISMAXSNOOZELIMIT";
    public static String MAXSNOOZEAMOUNT = "MAXSNOOZEAMOUNT";
    public static String ISSHOWSNOOZEPRESETS = "ISSHOWSNOOZEPRESETS";
    public static String REPEATDAYS = "REPEATDAYS";
    public static String ISGRADUALINCREASE = "ISGRADUALINCREASE";
    public static String GRADUALLENGTH = "GRADUALLENGTH";
    public static String ISDISABLESNOOZE = "ISDISABLESNOOZE";
    public static String ISVIBRATING = "ISVIBRATING";
    public static String MATHDIFFICULTYLEVEL = "MATHDIFFICULTYLEVEL";
    public static String ISMATHTOSNOOZE = "ISMATHTOSNOOZE";
    public static String ISMATHTODISMISS = "ISMATHTODISMISS";
    public static String NOOFCORRECTIONSMATH = "NOOFCORRECTIONSMATH";
    public static String ISALARMINSILENTMODE = "ISALARMINSILENTMODE";
    public static String INCALLALARMBEHAVIOUR = "INCALLALARMBEHAVIOUR";
    public static String ALARMSOUND_TYPE = "ALARMSOUND_TYPE";

    //GENERAL SETTINGS COLUMNS
    public static String BACKGROUNDTHEME = "BACKGROUNDTHEME";
    /**
     * These names, together with BACKGROUNDTHEME, are the columns of ALARM_GENERALSETTINGS as
     * built by CREATE_TABLE_GENERALSETTINGS.
     */
    public static String ISTWHOURFORMAT = "ISTWHOURFORMAT";
    public static String BRIGHTNESSLEVEL = "BRIGHTNESSLEVEL";
    public static String ISBUTTONSOUNDS = "ISBUTTONSOUNDS";
    public static String ALARMSOUND_QUICKNAP_NAME = "ALARMSOUND_QUICKNAP_NAME";
    public static String ALARMSOUND_QUICKNAP_PATH = "ALARMSOUND_QUICKNAP_PATH";
    public static String ISALARMSOUND_QUICKNAP_FROMMUSIC = "ISALARMSOUND_QUICKNAP_FROMMUSIC";
    public static String ALARMSOUND_COUNTDOWN_NAME = "ALARMSOUND_COUNTDOWN_NAME";
    public static String ALARMSOUND_COUNTDOWN_PATH = "ALARMSOUND_COUNTDOWN_PATH";
    public static String ISALARMSOUND_COUNTDOWN_FROMMUSIC = "ISALARMSOUND_COUNTDOWN_FROMMUSIC";
    public static String ISDOUBLETAPFLASHLIGHT = "ISDOUBLETAPFLASHLIGHT";
    public static String ISNIGHTMODE = "ISNIGHTMODE";
    public static String HOMEBRIGHTNESSLEVEL = "HOMEBRIGHTNESSLEVEL";
    public static String ISVACATIONMODEON = "ISVACATIONMODEON";
    public static String SHAKESENSITIVITY = "SHAKESENSITIVITY";
    public static String ISNIGHTMODESCREEN = "ISNIGHTMODESCREEN";

    //QUICKNAP
    public static String QUICKNAP_TABLE = "QUICKNAP_TABLE";
    /**
     * Columns of QUICKNAP_TABLE; both times are stored as TEXT and the selection as INTEGER.
     */
    public static String QUICKNAPTIME = "QUICKNAPTIME";
    public static String SELETEDVALUE = "SELETEDVALUE";
    public static String QUICKNAPINSERTEDTIME = "QUICKNAPINSERTEDTIME";

    //TIMER
    public static String TIMERINSERTEDTIME = "TIMERINSERTEDTIME";
    public static String TIMERTIME = "TIMERTIME";
    public static String PAUSESELECTED = "PAUSESELECTED";

    //EGGTIMER
    public static String EGG_TIMER_TABLE = "EGG_TIMER_TABLE";
    public static String EGG_SIZE = "EGG_SIZE";
    public static String EGG_TYPE = "EGG_TYPE";

    //TIMER PRESET
    public static String TIMER_PRESET_TABLE = "TIMER_PRESET_TABLE";
    public static String TIMER_PRESET_VALUE = "TIMER_PRESET_VALUE";
    public static String TIMER_PRESET_LABEL = "TIMER_PRESET_LABEL";

    /**
     * Both belong to EXTRA_TABLE, created by CREATE_EXTRA_TABLE as INTEGER columns.
     */
    public static String ISTERMSSHOWN = "ISTERMSSHOWN";
    public static String NOTIFICATIONICON = "NOTIFICATIONICON";

    public static String ALARM_GENERALSETTINGS_TABLE = "ALARM_GENERALSETTINGS";
    public static String ALARM_SETTINGS_TABLE = "ALARM_SETTINGS";

    /**
     * Each row pairs an alarm ID with an ISSKIP flag. Nothing in the statement makes ALARM_ID
     * unique, so one alarm can have several rows.
     */
    public static String CREATE_SKIPALARM_TABLE = "CREATE TABLE IF NOT EXISTS " + ALARM_SKIP + "( " + ID_COLUMN + " INTEGER PRIMARY KEY," + ALARM_ID + " INTEGER," + ISSKIP + " INTEGER)";

    public static String CREATE_EXTRA_TABLE = "CREATE TABLE IF NOT EXISTS " + EXTRA_TABLE + "( " + ID_COLUMN + " INTEGER PRIMARY KEY," + ISTERMSSHOWN + " INTEGER," + NOTIFICATIONICON + " INTEGER)";

    /**
     * This is the second definition of TIMER_TABLE; see CREATE_STOPWATCH_TABLE. Both times are
     * TEXT here, and apart from ID none of the columns named by ID_INDEX to ACTIVE_INDEX appear.
     */
    public static String CREATE_TABLE_TIMER = "CREATE TABLE IF NOT EXISTS " + TIMER_TABLE + "( "
            + ID_COLUMN + " INTEGER PRIMARY KEY,"
            + TIMERINSERTEDTIME + " TEXT,"
            + TIMERTIME + " TEXT,"
            + PAUSESELECTED + " INTEGER)";

    /**
     * Reuses the timer table's inserted-time and time column names in a separate table and adds
     * egg type and size, all stored as TEXT.
     */
    public static String CREATE_TABLE_EGG_TIMER = "CREATE TABLE IF NOT EXISTS " + EGG_TIMER_TABLE + "( "
            + ID_COLUMN + " INTEGER PRIMARY KEY,"
            + TIMERINSERTEDTIME + " TEXT,"
            + TIMERTIME + " TEXT,"
            + EGG_TYPE + " TEXT,"
            + EGG_SIZE + " TEXT)";

    /**
     * The preset value is stored as TEXT, not INTEGER, so any numeric use needs parsing after a
     * read.
     */
    public static String CREATE_TABLE_TIMER_PRESET = "CREATE TABLE IF NOT EXISTS " + TIMER_PRESET_TABLE + "( "
            + ID_COLUMN + " INTEGER PRIMARY KEY,"
            + TIMER_PRESET_VALUE + " TEXT,"
            + TIMER_PRESET_LABEL + " TEXT)";

    public static String CREATE_TABLE_QUICKNAP = "CREATE TABLE IF NOT EXISTS " + QUICKNAP_TABLE + "( "
            + ID_COLUMN + " INTEGER PRIMARY KEY,"
            + QUICKNAPTIME + " TEXT,"
            + SELETEDVALUE + " INTEGER,"
            + QUICKNAPINSERTEDTIME + " TEXT)";

    /**
     * One column per general-settings name. The theme, sound names, sound paths and
     * SHAKESENSITIVITY are TEXT; every other column is INTEGER.
     */
    public static String CREATE_TABLE_GENERALSETTINGS = "CREATE TABLE IF NOT EXISTS "
            + ALARM_GENERALSETTINGS_TABLE + "("
            + ID_COLUMN + " INTEGER PRIMARY KEY,"
            + BACKGROUNDTHEME + " TEXT ,"
            + ISTWHOURFORMAT + " INTEGER ,"
            + BRIGHTNESSLEVEL + " INTEGER ,"
            + ISBUTTONSOUNDS + " INTEGER ,"
            + ALARMSOUND_QUICKNAP_NAME + " TEXT ,"
            + ALARMSOUND_QUICKNAP_PATH + " TEXT ,"
            + ISALARMSOUND_QUICKNAP_FROMMUSIC + " INTEGER ,"
            + ALARMSOUND_COUNTDOWN_NAME + " TEXT ,"
            + ALARMSOUND_COUNTDOWN_PATH + " TEXT ,"
            + ISALARMSOUND_COUNTDOWN_FROMMUSIC + " INTEGER ,"
            + ISDOUBLETAPFLASHLIGHT + " INTEGER ,"
            + ISNIGHTMODE + " INTEGER, "
            + HOMEBRIGHTNESSLEVEL + " INTEGER, "
            + ISVACATIONMODEON + " INTEGER, "
            + SHAKESENSITIVITY + " TEXT, "
            + ISNIGHTMODESCREEN + " INTEGER )";


    /**
     * Per-alarm settings keyed by their own ID, with ALARM_ID as a plain column. REPEATDAYS,
     * MATHDIFFICULTYLEVEL and INCALLALARMBEHAVIOUR are TEXT. The column order differs from the
     * declarations above, since ISDISABLESNOOZE comes before ISGRADUALINCREASE, so position-based
     * reads must follow this list.
     */
    public static String CREATE_TABLE_ALARM_SETTING = "CREATE TABLE IF NOT EXISTS "
            + ALARM_SETTINGS_TABLE
            + " ("
            + ID_COLUMN + " INTEGER PRIMARY KEY,"
            + ALARM_ID + " INTEGER ,"
            + ALARMSOUNDNAME + " TEXT,"
            + ALARMSOUNDPATH + " TEXT,"
            + ISALARMSOUNDFROMMUSIC + " INTEGER,"
            + ALARMVOLUME + " INTEGER,"
            + ISSHAKETODISMISS + " INTEGER,"
            + ISPUZZLETODISMISS + " INTEGER ,"
            + ISSHAKETOSNOOZE + " INTEGER ,"
            + ISPUZZLETOSNOOZE + " INTEGER ,"
            + ISMAXSNOOZELIMIT + " INTEGER ,"
            + MAXSNOOZEAMOUNT + " INTEGER ,"
            + ISSHOWSNOOZEPRESETS + " INTEGER ,"
            + REPEATDAYS + " TEXT,"
            + ISDISABLESNOOZE + " INTEGER ,"
            + ISGRADUALINCREASE + " INTEGER ,"
            + GRADUALLENGTH + " INTEGER,"
            + ISVIBRATING + " INTEGER,"
            + MATHDIFFICULTYLEVEL + " TEXT,"
            + ISMATHTOSNOOZE + " INTEGER,"
            + ISMATHTODISMISS + " INTEGER,"
            + NOOFCORRECTIONSMATH + " INTEGER,"
            + ISALARMINSILENTMODE + " INTEGER,"
            + INCALLALARMBEHAVIOUR + " TEXT,"
            + ALARMSOUND_TYPE + " INTEGER)";


    /**
     * Same columns, order and types as CREATE_TABLE_ALARM, but under DEFAULT_ALARM_TABLE_NAME.
     */
    public static String CREATE_DEFAULT_TABLE_ALARM = "CREATE TABLE IF NOT EXISTS "
            + DEFAULT_ALARM_TABLE_NAME + "( "
            + ID_COLUMN + " INTEGER PRIMARY KEY,"
            + ALARMTIME + " TEXT,"
            + ALARMLABEL + " TEXT ,"
            + SNOOZEDURATION + " INTEGER,"
            + ISREPEAT + " INTEGER,"
            + ISALARMSTATUS + " INTEGER,"
            + ISALARMSCHEDULED + " INTEGER,"
            + SNOOZELEFT + " INTEGER,"
            + ISSNOOZED + " INTEGER,"
            + SNOOZETIME + " INTEGER)";


    /**
     * Same column list as CREATE_TABLE_ALARM_SETTING, but under DEFAULT_ALARM_SETTINGS_TABLE_NAME.
     * A column added to one statement must be added to the other by hand for the two to match.
     */
    public static String CREATE_TABLE_DEFAULT_ALARM_SETTING = "CREATE TABLE IF NOT EXISTS "
            + DEFAULT_ALARM_SETTINGS_TABLE_NAME
            + " ("
            + ID_COLUMN + " INTEGER PRIMARY KEY,"
            + ALARM_ID + " INTEGER ,"
            + ALARMSOUNDNAME + " TEXT,"
            + ALARMSOUNDPATH + " TEXT,"
            + ISALARMSOUNDFROMMUSIC + " INTEGER,"
            + ALARMVOLUME + " INTEGER,"
            + ISSHAKETODISMISS + " INTEGER,"
            + ISPUZZLETODISMISS + " INTEGER ,"
            + ISSHAKETOSNOOZE + " INTEGER ,"
            + ISPUZZLETOSNOOZE + " INTEGER ,"
            + ISMAXSNOOZELIMIT + " INTEGER ,"
            + MAXSNOOZEAMOUNT + " INTEGER ,"
            + ISSHOWSNOOZEPRESETS + " INTEGER ,"
            + REPEATDAYS + " TEXT,"
            + ISDISABLESNOOZE + " INTEGER ,"
            + ISGRADUALINCREASE + " INTEGER ,"
            + GRADUALLENGTH + " INTEGER,"
            + ISVIBRATING + " INTEGER,"
            + MATHDIFFICULTYLEVEL + " TEXT,"
            + ISMATHTOSNOOZE + " INTEGER,"
            + ISMATHTODISMISS + " INTEGER,"
            + NOOFCORRECTIONSMATH + " INTEGER,"
            + ISALARMINSILENTMODE + " INTEGER,"
            + INCALLALARMBEHAVIOUR + " TEXT,"
            + ALARMSOUND_TYPE + " INTEGER)";


}
