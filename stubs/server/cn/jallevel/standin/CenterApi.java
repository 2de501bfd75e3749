// Stand-in server, endpoints of the user centre: recharge, logs, profile, identity, bank card, messages, follows (see StandInServer).
package cn.jallevel.standin;

public class CenterApi {
    private final StandInServer server;

    CenterApi(StandInServer server) {
        this.server = server;
    }
}
