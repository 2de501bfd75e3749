// Stand-in server, endpoints of the football database (zlk): countries, leagues, cups, tables, scorers (see StandInServer).
package cn.jallevel.standin;

public class ZlkApi {
    private final StandInServer server;

    ZlkApi(StandInServer server) {
        this.server = server;
    }
}
