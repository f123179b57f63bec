/*
 * Defines MusicTable's schema, the 0-based column positions that MusicDao reads by, and a builder
 * for a delete-by-key statement.
 */
package com.cylavio.zhss.db;

public class MusicTable{
    public static final String TABLE_NAME = "MusicTable";
    // 歌曲key
    public static final String KEY = "key";
    // 歌曲标题
    public static final String TITLE = "title";
    // 歌曲图片
    public static final String IMAGE_URL = "image_url";
    // 音频链接
    public static final String VIDEO_URL = "video_url";
    // 作者
    public static final String AUTHOR_NAME = "author_name";
    // 是否切换
    public static final String IS_CHANGE = "is_change";
    public static final String ID = BaseColumn.ID;

    /**
     * Declaring key unique with ON CONFLICT REPLACE makes an insert of an existing key delete the
     * old row and insert the new one, which is how MusicDao.add updates a track.
     */
    public static final String CREATE_TABLE = "create table if not exists "+TABLE_NAME+ "("
            + ID + " integer primary key , "
            + KEY + " text UNIQUE ON CONFLICT REPLACE, "
            + TITLE + " text, "
            + IMAGE_URL + " text, "
            + VIDEO_URL + " text,"
            + AUTHOR_NAME + " text,"
            + IS_CHANGE + " integer) ";

    //定义表字段
    public static final int ID_ID = 0;
    public static final int ID_KEY = 1;
    public static final int ID_TITLE = 2;
    public static final int ID_IMAGE_URL = 3;
    public static final int ID_VIDEO_URL = 4;
    public static final int ID_AUTHOR_NAME = 5;
    public static final int ID_IS_CHANGE = 6;

    public static final String buildDeleteByKey(String key) {
        // 转义单引号，防止SQL注入
        String escapedKey = key == null ? null : key.replace("'", "''");
        // Doubling quotes keeps the key inside the quoted literal: it's becomes it''s, giving
        // key='it''s' in the where clause.
        return String
                .format("delete from %s where %s='%s'", TABLE_NAME, KEY, escapedKey);
    }
}
