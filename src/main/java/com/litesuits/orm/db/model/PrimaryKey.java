/*
 * Describes a table's primary-key column: the column name and Field of a Property, plus the
 * AssignType that says how the key value is set. The two query methods compare only that type, so
 * any other value, or null, makes both return false.
 */
package com.litesuits.orm.db.model;

import com.litesuits.orm.db.annotation.PrimaryKey.AssignType;

import java.lang.reflect.Field;

public class PrimaryKey extends Property {
    private static final long serialVersionUID = 2304252505493855513L;
    /**
     * 枚举：定义主键的指定方式（或称赋值方法，或称为主键生成方式）
     */
    public AssignType assign;

    /**
     * Reuses only p's column and field, so an already parsed Property can become the key.
     */
    public PrimaryKey(Property p, AssignType id) {
        super(p.column, p.field);
        assign = id;
    }

    public PrimaryKey(String column, Field field, AssignType id) {
        super(column, field);
        this.assign = id;
    }

    /**
     * 是否自增类型
     */
    public boolean isAssignedBySystem() {
        return assign == AssignType.AUTO_INCREMENT;
    }

    /**
     * 是否用户自己指定类型
     */
    public boolean isAssignedByMyself() {
        return assign == AssignType.BY_MYSELF;
    }

}
