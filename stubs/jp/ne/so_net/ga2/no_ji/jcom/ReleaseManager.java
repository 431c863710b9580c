/*
 * Stand-in for the JCom Java-COM bridge (jp.ne.so_net.ga2.no_ji.jcom), a Windows-only native
 * library that no registry serves. There is no COM here, so it holds nothing to release.
 */
package jp.ne.so_net.ga2.no_ji.jcom;

public class ReleaseManager {
    public ReleaseManager() {
    }

    public void release() {
    }
}
