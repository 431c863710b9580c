/*
 * Stand-in for the JCom Java-COM bridge (jp.ne.so_net.ga2.no_ji.jcom), a Windows-only native
 * library that no registry serves. A failed COM call.
 */
package jp.ne.so_net.ga2.no_ji.jcom;

public class JComException extends Exception {
    public JComException(String message) {
        super(message);
    }
}
