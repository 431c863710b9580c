/*
 * Stand-in for the JCom Java-COM bridge (jp.ne.so_net.ga2.no_ji.jcom), a Windows-only native
 * library that no registry serves. There is no COM host on this machine: every call fails with a
 * JComException that says so, and the caller takes its own failure path.
 */
package jp.ne.so_net.ga2.no_ji.jcom;

public class IDispatch {
    private final String progId;

    /**
     * The ReleaseManager is ignored in this stub, whereas JCom's IDispatch creates the COM object
     * and registers it with that manager so release() can free it.
     */
    public IDispatch(ReleaseManager manager, String progId) {
        this.progId = progId;
    }

    public Object method(String name, Object[] args) throws JComException {
        throw new JComException("no COM host on this machine: cannot call " + name + " of " + progId);
    }
}
