// Stand-in server, endpoints of the guessing game (jcw): open matches, rankings, guesses, picks, exchange (see StandInServer).
package cn.jallevel.standin;

public class JcwApi {
    private final StandInServer server;

    JcwApi(StandInServer server) {
        this.server = server;
    }
}
