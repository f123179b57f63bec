// Stand-in for LiteOrm's WhereBuilder (com.litesuits.orm): a WHERE clause on an entity's table with bound arguments.
package com.litesuits.orm.db.assit;

public class WhereBuilder {
    private final Class<?> entity;
    private String where;
    private Object[] whereArgs;

    public WhereBuilder(Class<?> entity) {
        this.entity = entity;
    }

    public WhereBuilder where(String where, Object... whereArgs) {
        this.where = where;
        this.whereArgs = whereArgs;
        return this;
    }

    public Class<?> getTableClass() {
        return entity;
    }

    public String getWhere() {
        return where;
    }

    public Object[] getWhereArgs() {
        return whereArgs;
    }
}
