// Stand-in server, endpoints of odds and the match screen (zs): odds by company, analysis, guesses (see StandInServer).
package cn.jallevel.standin;

public class ZsApi {
    private final StandInServer server;

    ZsApi(StandInServer server) {
        this.server = server;
    }
}
