// Stand-in server, endpoints of log in, registration, password reset and nickname (user) (see StandInServer).
package cn.jallevel.standin;

public class UserApi {
    private final StandInServer server;

    UserApi(StandInServer server) {
        this.server = server;
    }
}
