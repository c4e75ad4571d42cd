/*
 * Supplies the user id the statistics attach to their events; asked each time an event is
 * recorded, so it always gives the user signed in at that moment.
 */
package sn;

public interface UserIdProvider {

    String getUserId();
}
