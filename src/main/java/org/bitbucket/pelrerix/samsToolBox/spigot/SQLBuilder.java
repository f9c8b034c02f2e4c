/*
 * Builds SQL statement text by appending fragments to one buffer through chained calls. A select,
 * update or insertInto call starts the statement, then where, set, orderBy or
 * insertIntoKeysAndValues add clauses in the order they are called. toString returns the text and
 * empties the buffer for the next statement. The where methods share a flag so only the first
 * condition gets WHERE and later ones get AND or OR. Values are single-quoted with embedded quotes
 * doubled, except numeric-looking where values, which go in bare. The pattern helpers only return
 * LIKE strings and leave the buffer alone.
 */
package org.bitbucket.pelrerix.samsToolBox.spigot;

import java.util.List;

public class SQLBuilder {

    private StringBuilder sb;
    /**
     * Set by the first where call and cleared by toString; while it is true, further conditions
     * are joined with AND or OR instead of opening a new WHERE.
     */
    private boolean triggerWhere = false;

    public SQLBuilder() {
        sb = new StringBuilder();
    }

    public SQLBuilder select(String from, String column) {
        return select(from, column, false, false, false, false, false);
    }

    /**
     * Each true flag opens its function before the column and one closing parenthesis follows it,
     * so sum alone gives SELECT sum(col) FROM t.
     */
    public SQLBuilder select(String from, String column, boolean min, boolean max, boolean count, boolean average, boolean sum) {
        sb.append("SELECT ");
        if (min) sb.append("min(");
        if (max) sb.append("max(");
        if (count) sb.append("count(");
        if (average) sb.append("avg(");
        if (sum) sb.append("sum(");
        sb.append(column.trim());
        if (min || max || count || average || sum) sb.append(")");
        sb.append(" FROM ").append(from.trim());
        return this;
    }

    /**
     * Columns are comma-joined with no spaces: select("t", "a", "b") gives SELECT a,b FROM t. A
     * single column picks the two-argument overload instead.
     */
    public SQLBuilder select(String from, String... columns) {
        sb.append("SELECT ");
        boolean pass = false;
        for (String column : columns) {
            if (pass) sb.append(",");
            pass = true;
            sb.append(column.trim());
        }
        sb.append(" FROM ").append(from.trim());
        return this;
    }

    public SQLBuilder update(String table) {
        sb.append("UPDATE ").append(table.trim());
        return this;
    }

    public SQLBuilder insertInto(String table) {
        sb.append("INSERT INTO ").append(table.trim());
        return this;
    }

    /**
     * Keys and values are matched only by their order in the two lists. Every value is quoted as
     * text, numbers included, so 5 becomes '5'.
     */
    public SQLBuilder insertIntoKeysAndValues(List<String> keys, List<Object> values) {
        sb.append(" (");
        boolean pass = false;
        for (String key : keys) {
            if (pass) sb.append(",");
            pass = true;
            sb.append(key.trim());
        }
        sb.append(") VALUES (");
        pass = false;
        for (Object value : values) {
            if (pass) sb.append(",");
            pass = true;
            sb.append(quote(value.toString().trim()));
        }
        sb.append(")");
        return this;
    }

    public SQLBuilder where(String key, Object value) {
        return where(key, value, false);
    }

    public SQLBuilder where(String key, Object value, boolean isNot) {
        return where(key, value, isNot, false);
    }

    public SQLBuilder where(String key, Object value, boolean isNot, boolean or) {
        return where(key, value, isNot, or, false);
    }

    public SQLBuilder where(String key, Object value, boolean isNot, boolean or, boolean nullCheck) {
        return where(key, value, isNot, or, nullCheck, false);
    }

    /**
     * Example: where("age", 5) then where("name", "O'Neil", false, true) appends WHERE age=5 OR
     * name='O''Neil'.
     */
    public SQLBuilder where(String key, Object value, boolean isNot, boolean or, boolean nullCheck, boolean like) {
        if (!triggerWhere) {
            sb.append(" WHERE ");
            triggerWhere = true;
        } else {
            sb.append(or ? " OR " : " AND ");
        }
        // With nullCheck set, the value is never read, so it may be null; otherwise isNot puts NOT
        // before the key and like swaps = for LIKE.
        boolean isNumber = !nullCheck && isNumeric(value.toString().trim());
        sb.append(nullCheck ? key.trim() + " IS " + (isNot ? "NOT " : "") + "NULL" : (isNot ? "NOT " : "") + key.trim() + (like ? " LIKE " : "=") + (isNumber ? value.toString().trim() : quote(value.toString().trim())));
        return this;
    }

    private boolean isNumeric(String s) {
        // Accepts an optional sign, digits and at most one dot, ending in a digit: -3, 1.5 and .5
        // match, while 1. and 1e3 do not and get quoted.
        return s.matches("[-+]?\\d*\\.?\\d+");
    }

    private String quote(String s) {
        return "'" + s.replace("'", "''") + "'";
    }

    /**
     * Column names are appended untrimmed, and one ASC or DESC keyword follows the whole list.
     */
    public SQLBuilder orderBy(boolean asc, String... columnNames) {
        sb.append(" ORDER BY ");
        boolean pass = false;
        for (String column : columnNames) {
            if (pass) sb.append(",");
            pass = true;
            sb.append(column);
        }
        sb.append(" ").append(asc ? "ASC" : "DESC");
        return this;
    }

    /**
     * Pairs keys.get(i) with values.get(i) for each key index, so values needs at least as many
     * entries as keys; every value is quoted.
     */
    public SQLBuilder set(List<String> keys, List<String> values) {
        sb.append(" SET");
        boolean pass = false;
        for (int i = 0; i < keys.size(); i++) {
            if (pass) sb.append(",");
            pass = true;
            sb.append(" ").append(keys.get(i).trim()).append("=").append(quote(values.get(i).trim()));
        }
        return this;
    }

    public String startsWith(String starter) {
        return starter + "%";
    }

    public String endsWith(String ends) {
        return "%" + ends;
    }

    public String contains(String needle) {
        return "%" + needle + "%";
    }

    /**
     * Puts position underscores before the character, so characterAt(2, "a") gives __a%.
     */
    public String characterAt(int position, String character) {
        String temp = "";
        for (int i = 0; i < position; i++) {
            temp += "_";
        }
        temp += character + "%";
        return temp;
    }

    /**
     * Adds length underscores after the prefix: startsWithAndIs("ab", 3) gives ab___, which
     * matches exactly five characters under LIKE.
     */
    public String startsWithAndIs(String starts, int length) {
        String temp = starts;
        for (int i = 0; i < length; i++) {
            temp += "_";
        }
        return temp;
    }

    public String startsWithAndEndsWith(String starts, String ends) {
        return starts + "%" + ends;
    }

    @Override
    public String toString() {
        // Reading and clearing together means a second call returns an empty string, and the next
        // where starts again with WHERE.
        String temp = sb.toString();
        sb.setLength(0);
        triggerWhere = false;
        return temp;
    }

}
