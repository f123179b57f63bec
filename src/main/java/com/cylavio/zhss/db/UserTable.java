/*
 * Defines the user profile table: its name, columns, CREATE_TABLE statement, 0-based column
 * positions and a builder for the insert that UserDao runs. user_id is unique with replace on
 * conflict, so the generated insert acts as an insert-or-update keyed by user_id. Extending
 * BaseColumn lets buildInsertOrUpdateSql call ignoreNull directly.
 */
package com.cylavio.zhss.db;

public class UserTable extends BaseColumn{
    public static final String TABLE_NAME = "UserTable";
    public static final String SESSION_ID = "session_id";
    public static final String USER_ID = "user_id";
    public static final String USERNAME = "username";
    public static final String AVATAR = "avatar";
    public static final String TOTAL_INTEGRAL = "total_integral";
    public static final String GRADE = "grade";
    public static final String INFO = "info";
    public static final String GENDER = "gender";
    public static final String BIRTHDAY = "birthday";
    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    public static final String AREA = "area";
    public static final String USER_STATE = "user_state";

    public static final String ID = BaseColumn.ID;

    //创建表的SQL语句
    public static final String CREATE_TABLE = "create table if not exists "
            + TABLE_NAME
            + "("
            + ID + " integer primary key , "
            + SESSION_ID + " text, "
            + USER_ID + " text UNIQUE ON CONFLICT REPLACE, "
            + USERNAME + " text, "
            + AVATAR + " text, "
            + TOTAL_INTEGRAL + " integer, "
            + GRADE + " integer, "
            + INFO + " text, "
            + GENDER + " integer,"
            + BIRTHDAY + " text,"
            + PROVINCE + " text,"
            + CITY + " text,"
            + AREA + " text,"
            + USER_STATE + " integer) ";

    //定义表字段
    public static final int ID_ID = 0;
    /**
     * Positions follow CREATE_TABLE's column order with id at 0; UserDao reads by column name, so
     * it does not use them.
     */
    public static final int ID_SESSION_ID = 1;
    public static final int ID_USER_ID = 2;
    public static final int ID_USERNAME = 3;
    public static final int ID_AVATAR = 4;
    public static final int ID_TOTAL_INTEGRAL = 5;
    public static final int ID_GRADE = 6;
    public static final int ID_INFO = 7;
    public static final int ID_GENDER = 8;
    public static final int ID_BIRTHDAY = 9;
    public static final int ID_PROVINCE = 10;
    public static final int ID_CITY = 11;
    public static final int ID_AREA = 12;
    public static final int ID_USER_STATE = 13;


    public static final String buildInsertOrUpdateSql(String values) {
        // The column list leaves out id, so SQLite assigns it, and names the thirteen columns in
        // the order UserDao formats the quoted values. ignoreNull removes every occurrence of the
        // text null from the values string and returns an empty string when values is empty.
        return String.format("insert into %s(%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s) values(%s)",
                TABLE_NAME, SESSION_ID, USER_ID, USERNAME, AVATAR,
                TOTAL_INTEGRAL, GRADE, INFO, GENDER,BIRTHDAY,PROVINCE,CITY,AREA,USER_STATE,ignoreNull(values));
    }

}
