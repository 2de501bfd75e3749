// Stand-in server, endpoints of live scores (bf): the match lists, odds polling and follows (see StandInServer).
package cn.jallevel.standin;

public class BfApi {
    private final StandInServer server;

    BfApi(StandInServer server) {
        this.server = server;
    }
}
