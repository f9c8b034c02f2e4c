/*
 * Checks the SQL text SQLBuilder produces for select with where and order by, an average select,
 * insert and update, and for IS NULL checks, including the doubling of single quotes inside
 * values.
 */
package org.bitbucket.pelrerix.samsToolBox.spigot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class SQLBuilderTest {
    @Test
    void buildsSelectInsertAndUpdateStatements() {
        SQLBuilder select = new SQLBuilder();
        // The second where is joined with OR and negated, and its number 5 stays unquoted here,
        // while insert and update below quote every value.
        assertEquals("SELECT name,score FROM players WHERE name LIKE 'Al%' OR NOT score=5 ORDER BY score,name DESC",
                select.select("players", "name", "score").where("name", select.startsWith("Al"), false, false, false, true)
                        .where("score", 5, true, true).orderBy(false, "score", "name").toString());
        // startsWithAndIs("Al", 2) gives 'Al__', one underscore for each of the two further
        // characters; calling select again on the same builder starts a new statement.
        assertEquals("SELECT avg(score) FROM players WHERE name LIKE 'Al__'", select.select("players", "score", false, false, false, true, false)
                .where("name", select.startsWithAndIs("Al", 2), false, false, false, true).toString());
        // O'Brien becomes 'O''Brien', and the number 7 is quoted as '7'.
        assertEquals("INSERT INTO players (name,score) VALUES ('O''Brien','7')",
                new SQLBuilder().insertInto("players").insertIntoKeysAndValues(List.of("name", "score"), List.of("O'Brien", 7)).toString());
        assertEquals("UPDATE players SET score='8' WHERE name='O''Brien'",
                new SQLBuilder().update("players").set(List.of("score"), List.of("8")).where("name", "O'Brien").toString());
    }

    @Test
    void nullCheckNamesTheKey() {
        // A null value gives IS NULL, and with the other flags the empty string gives IS NOT NULL,
        // so only the key appears and the value is not written.
        assertEquals("SELECT name FROM players WHERE name IS NULL AND name IS NOT NULL",
                new SQLBuilder().select("players", "name").where("name", null, false, false, true).where("name", "", true, false, true).toString());
    }
}
