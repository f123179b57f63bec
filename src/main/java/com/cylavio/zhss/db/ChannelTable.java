/*
 * Holds the channel table's name, column names, CREATE_TABLE statement and 0-based column
 * positions, which ChannelDao uses to read cursor columns.
 */
package com.cylavio.zhss.db;

public class ChannelTable {
    public static final String TABLENAME = "ChannelTable";
    public static final String ID = BaseColumn.ID;
    public static final String NAME = "name";
    public static final String IMG = "img";
    public static final String AMOUNT = "amount";
    public static final String IS_ENABLE = "isEnable";
    public static final String POSITION = "position";

    //创建表的SQL语句
    public static final String CREATE_TABLE = "create table if not exists "
            + TABLENAME
            + "("
            + ID + " integer primary key , "
            + NAME + " text, "
            + IMG + " img, "
            + AMOUNT + " amount, "
            + IS_ENABLE + " text default '1', "
            + POSITION + " text) ";

    //定义表字段
    public static final int ID_ID = 0;
    /**
     * These positions follow the column order in CREATE_TABLE, with id at 0, so adding or
     * reordering columns means shifting them too.
     */
    public static final int ID_NAME = 1;
    public static final int ID_IMG = 2;
    public static final int ID_AMOUNT = 3;
    public static final int ID_ISENABLE = 4;
    public static final int ID_POSITION = 5;
}
