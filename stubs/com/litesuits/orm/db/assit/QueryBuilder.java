// Stand-in for LiteOrm's QueryBuilder (com.litesuits.orm): a SELECT on an entity's table with bound arguments.
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {
    private final Class<T> entity;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    public QueryBuilder(Class<T> entity) {
        this.entity = entity;
    }

    /** Adds "column=?" (joined with AND) with the value bound as its argument. */
    public QueryBuilder<T> whereEquals(String column, Object value) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append(column).append("=?");
        args.add(value);
        return this;
    }

    public Class<T> getQueryClass() {
        return entity;
    }

    public String getWhere() {
        return where.length() == 0 ? null : where.toString();
    }

    public List<Object> getWhereArgs() {
        return args;
    }
}
