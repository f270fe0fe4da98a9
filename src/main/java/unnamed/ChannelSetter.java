/*
 * One-method hook that hands a stream the closed-channel info it should check.
 */
package unnamed;

interface ChannelSetter {
    void setChannel(ChannelClosedInfo closedInfo);
}
