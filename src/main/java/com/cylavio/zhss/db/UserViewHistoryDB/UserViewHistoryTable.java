/*
 * Holds the table name, the column names, the create statement and the zero-based cursor positions
 * of the view-history table.
 */
package com.cylavio.zhss.db.UserViewHistoryDB;

public class UserViewHistoryTable {
    public static final String TABLENAME = "UserViewHistoryTable";
    public static final String ID = "id";
    public static final String OBJ_KEY = "obj_key";
    public static final String CONCEPT_NAME = "concept_name";
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
    public static final String FRONT_TYPE = "front_type";
    public static final String LIKE = "likes";
    public static final String COLLECTION = "collection";
    public static final String FORWARD= "forward";
    public static final String COMMENT = "comment";
    /**
     * "if not exists" makes running this against an existing database a no-op. An "integer primary
     * key" column aliases the SQLite rowid, so rows inserted without an id get one automatically.
     */
    public static final String CREATE_TABLE = "create table if not exists " + TABLENAME +
            "(" + ID + " integer primary key " +
            ", " + OBJ_KEY + " text" +
            ", " + CONCEPT_NAME + " text" +
            ", " + START_TIME + " integer" +
            ", " + END_TIME + " integer" +
            ", " + FRONT_TYPE + " text" +
            ", " + LIKE + " integer" +
            ", " + COLLECTION + " integer" +
            ", " + FORWARD + "  integer" +
            ", " + COMMENT + "  integer) ";
    /**
     * These positions follow the column order in CREATE_TABLE and are valid only for queries that
     * select all columns. Adding or reordering a column means updating both places.
     */
    public static final int ID_ID = 0;
    public static final int ID_OBJ_KEY = 1;
    public static final int ID_CONCEPT_NAME = 2;
    public static final int ID_START_TIME = 3;
    public static final int ID_END_TIME = 4;
    public static final int ID_FRONT_TYPE = 5;
    public static final int ID_LIKE = 6;
    public static final int ID_COLLECTION = 7;
    public static final int ID_FORWARD = 8;
    public static final int ID_COMMENT = 9;
}
