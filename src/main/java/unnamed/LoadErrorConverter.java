/*
 * Maps data-layer error codes to one of two page states, and each state to its layout. Only the
 * network code leads to the no-network state; every other code leads to the generic error.
 */
package unnamed;

import com.melsanor.commonlib.R;

/**
 * Turns an error code of the data layer into the load state that the pages show.
 */
public class LoadErrorConverter {
    /**
     * The code the data layer reports when a request fails without an answer from the server.
     */
    public static final int CODE_NETWORK_ERROR = -1;

    //加载失败
    public static final int STATE_ERROR = 0;
    //网络异常
    public static final int STATE_NO_NETWORK = 2;

    public static int convert(int code) {
        // For example, -1 gives 2 (STATE_NO_NETWORK), while 404 or 500 gives 0 (STATE_ERROR).
        return code == CODE_NETWORK_ERROR ? STATE_NO_NETWORK : STATE_ERROR;
    }

    /**
     * The layout that shows a state; every state but no network shows the load error.
     */
    public static int layoutOf(int state) {
        return state == STATE_NO_NETWORK ? R.layout.layout_load_no_network : R.layout.layout_load_error;
    }
}
