/*
 * Holds the fields of an address-resolution record from one trace line. It is built either from
 * five ready strings or by looking up flags in a NewWireless-format line, and after construction
 * its values are read only through getters.
 */
package Data;

import util.StringUtils;

public class Arp
{
    private String RequestOrReply;
    private int SourceMacAddress;
    private int SourceAddress;
    private int DestinationMacAddress;
    private int DestinationAddress;

    /**
     * Each numeric argument goes through Integer.parseInt, so a non-numeric string throws
     * NumberFormatException and no object is created; RoR is stored as given.
     */
    Arp(String RoR, String SmA, String SA, String DmA, String DA)
    {
        this.RequestOrReply = RoR;
        this.SourceMacAddress = Integer.parseInt(SmA);
        this.SourceAddress = Integer.parseInt(SA);
        this.DestinationMacAddress = Integer.parseInt(DmA);
        this.DestinationAddress = Integer.parseInt(DA);
    }

    /**
     * Fields are filled only when NW is a NewWireless; for any other argument, null included, the
     * ints stay 0 and RequestOrReply stays null.
     */
    Arp(String oneLineEvent, Object NW)
    {
        if(NW instanceof NewWireless)
        {
            this.RequestOrReply = StringUtils.NwFlagValue(oneLineEvent, "-Po");
            this.SourceMacAddress = Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Pms"));
            this.SourceAddress = Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Ps"));
            this.DestinationMacAddress = Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Pmd"));
            this.DestinationAddress = Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Pd"));
        }
    }

    public int getDestinationAddress()
    {
        return DestinationAddress;
    }

    public int getDestinationMacAddress()
    {
        return DestinationMacAddress;
    }

    public String getRequestOrReply()
    {
        return RequestOrReply;
    }

    public int getSourceAddress()
    {
        return SourceAddress;
    }

    public int getSourceMacAddress()
    {
        return SourceMacAddress;
    }
}
