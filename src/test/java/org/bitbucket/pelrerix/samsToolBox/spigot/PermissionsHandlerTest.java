/*
 * Checks that permissions granted through PermissionsHandler let a player run a command they are
 * otherwise refused, and that the grant ends when the player quits or is kicked.
 */
package org.bitbucket.pelrerix.samsToolBox.spigot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.bitbucket.pelrerix.sleepPercentage.StandInRun;
import org.junit.jupiter.api.Test;

class PermissionsHandlerTest {
    @Test
    void grantedPermissionsPassTheCommandCheckUntilThePlayerQuitsOrIsKicked() throws Exception {
        StandInRun run = new StandInRun();
        PermissionsHandler handler = new PermissionsHandler(run.plugin);
        String refused = "[Alex] You do not have permission to set the sleep percentage.\n";
        assertEquals(refused, run.plain("join Alex", "Alex: /spset 10"));
        // The same grant is repeated before each way of leaving, and after either one the rejoined
        // player is refused again at 20, so the grant lasts only until that player leaves.
        for (String leave : new String[]{"quit Alex", "kick Alex"}) {
            handler.passThroughPermissionSet(run.server.getPlayer("Alex").getUniqueId(), new ArrayList<>(List.of("sleeppercentage.spset")));
            assertEquals("[Alex] Sleep percentage set to 10%\n", run.plain("Alex: /spset 10"));
            assertEquals(refused, run.plain(leave, "join Alex", "Alex: /spset 20"));
        }
    }
}
