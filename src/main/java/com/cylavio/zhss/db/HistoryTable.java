/*
 * Holds the history table's name, column names, CREATE_TABLE statement and 0-based column
 * positions that HistoryDao reads cursors by.
 */
package com.cylavio.zhss.db;

public class HistoryTable {
    public static final String TABLENAME = "HistoryTable";
    public static final String ID = BaseColumn.ID;
    public static final String IMG = "img";
    public static final String NAME = "name";
    public static final String KEY = "key";
    public static final String CONCEPT = "concept";
    public static final String TOTAL = "total";

    //创建表的SQL语句
    public static final String CREATE_TABLE = "create table if not exists "
            + TABLENAME
            + "("
            + ID + " integer primary key , "
            + IMG + " text, "
            + NAME + " text, "
            + KEY + " text, "
            + CONCEPT + " text,"
            + TOTAL + " integer) ";

    //定义表字段
    public static final int ID_ID = 0;
    /**
     * Positions follow CREATE_TABLE's column order with id at 0; a column added or moved there
     * must be reflected here.
     */
    public static final int ID_IMG = 1;
    public static final int ID_NAME = 2;
    public static final int ID_KEY = 3;
    public static final int ID_CONCEPT = 4;
    public static final int ID_TOTAL = 5;


}
