/*
 * Builds the IP part of a NewWireless trace line. The base Ip receives the addresses, ports and
 * TTL, and this subclass adds flow id, unique id, packet type and size, with setters for the two
 * ids.
 */
package Data;

import util.StringUtils;

public class NewIp extends Ip
{
    private int FlowId;
    private int UniqueId;
    private String PacketType;
    private int PacketSize;

    //This class is initialized from NewWireless
    NewIp(String oneLineEvent)
    {
        // The super call must come first, so no local variable can hold the split result and each
        // "-Is"/"-Id" value is looked up twice. Text such as "1.255" splits on a literal dot into
        // address 1 and port 255.
        super(Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Is").split("\\.")[0]),
                Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Is").split("\\.")[1]),
                Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Id").split("\\.")[0]),
                Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Id").split("\\.")[1]),
                Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Iv")));

        this.FlowId = Integer.parseInt((StringUtils.NwFlagValue(oneLineEvent, "-If")));
        this.UniqueId = Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Ii"));
        this.PacketType = StringUtils.NwFlagValue(oneLineEvent, "-It");
        this.PacketSize = Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Il"));
    }

    public int getFlowId()
    {
        return FlowId;
    }

    public int getPacketSize()
    {
        return PacketSize;
    }

    public String getPacketType()
    {
        return PacketType;
    }

    public int getUniqueId()
    {
        return UniqueId;
    }

    public void setFlowId(int flowId)
    {
        FlowId = flowId;
    }

    public void setUniqueId(int uniqueId)
    {
        UniqueId = uniqueId;
    }
}
