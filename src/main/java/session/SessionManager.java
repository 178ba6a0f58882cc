/*
 * Holds one process-wide int state that is -1 until set; the field is volatile, so a write on one
 * thread is seen by reads on any other.
 */
package session;

/**
 * 进程内的会话状态。新进程为-1，表示没有经过启动页；启动页把它设为正常状态，
 * 之后打开的页面才照常显示（见InitActivity）。
 */
public class SessionManager {

    private static final SessionManager instance = new SessionManager();

    private volatile int state = -1;

    public static SessionManager getInstance() {
        return instance;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
