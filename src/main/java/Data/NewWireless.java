/*
 * Parses one NewWireless-format trace line into an event. Each flag is looked up with
 * StringUtils.NwFlagValue, and numeric flags are converted with Double or Integer parsing. After
 * the fixed node, hop, MAC and packet fields are read, addExtraInformations decides whether an IP
 * section is attached. Callers classify the event with the isSend/isReceive/isDrop/isForward tests
 * on the leading abbreviation, and read its time through getTime.
 */
package Data;

import util.StringUtils;

public class NewWireless extends Event
{
    private String Abbreviation;           //non-flag value start: "s", "r", "d", "f"
    private double Time;
    private int NodeId;
    private double NodeXCoordinate;
    private double NodeYCoordinate;
    private double NodeZCoordinate;
    private double NodeEnergyLevel;
    private String NetworkTraceLevel;
    private String DropReason;
    private int HopSourceNodeId;
    private String DurationHex;
    private String SourceEthAddressHex;
    private String DestinationEthAddressHex;
    private String EthTypeHex;
    private String PacketType;
    private String PacketTypen;
    /**
     * These protocol sections start out null, and toString prints a null section as the text
     * "null".
     */
    private Arp arp = null; //Address Resolution Protocol 
    private Dsr dsr = null; //Dynamic Source Routing Protocol
    private NewIp ip = null;
    private Tcp tcp = null;
    private Cbr cbr = null;

    private String[] acceptedAbbreviation = {"s", "r", "d", "f"}; //For send, receive, drop, forward

    /**
     * Reads the fields in a fixed order. Any parse failure, such as a non-numeric "-Ni" value,
     * throws NumberFormatException out of the constructor, so no partly filled event is returned.
     * The IP section is added last and reads the line again rather than any field set here.
     */
    public NewWireless(String oneLineEvent)
    {
        this.Abbreviation = StringUtils.getAbbreviation(oneLineEvent);
        this.Time = Double.parseDouble(StringUtils.NwFlagValue(oneLineEvent, "-t"));
        this.NodeId = Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Ni"));
        this.NodeXCoordinate = Double.parseDouble(StringUtils.NwFlagValue(oneLineEvent, "-Nx"));
        this.NodeYCoordinate = Double.parseDouble(StringUtils.NwFlagValue(oneLineEvent, "-Ny"));
        this.NodeZCoordinate = Double.parseDouble(StringUtils.NwFlagValue(oneLineEvent, "-Nz"));
        this.NodeEnergyLevel = Double.parseDouble(StringUtils.NwFlagValue(oneLineEvent, "-Ne"));
        this.NetworkTraceLevel = StringUtils.NwFlagValue(oneLineEvent, "-Nl");
        this.DropReason = StringUtils.NwFlagValue(oneLineEvent, "-Nw");
        this.HopSourceNodeId = Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Hs"));
        this.DurationHex = StringUtils.NwFlagValue(oneLineEvent, "-Ma");
        this.SourceEthAddressHex = StringUtils.NwFlagValue(oneLineEvent, "-Ms");
        this.DestinationEthAddressHex = StringUtils.NwFlagValue(oneLineEvent, "-Md");
        this.EthTypeHex = StringUtils.NwFlagValue(oneLineEvent, "-Mt");
        this.PacketType = StringUtils.NwFlagValue(oneLineEvent, "-P");
        this.PacketTypen = StringUtils.NwFlagValue(oneLineEvent, "-Pn");

        addExtraInformations(oneLineEvent);
    }

    /**
     * Attaches a NewIp only when the line carries "-Il"; without it getIp returns null, so callers
     * must check before reading IP fields. When "-Il" is present, NewIp also needs "-Is", "-Id",
     * "-Iv", "-If", "-Ii" and "-It", and throws if any numeric one is malformed.
     */
    private void addExtraInformations(String oneLineEvent)
    {
        if(StringUtils.NwFlagExists(oneLineEvent, "-Il")) //IP details are only parsed when "-Il" is present
        {
            ip = new NewIp(oneLineEvent);
        }
    }

    /**
     * Scans acceptedAbbreviation in order and returns true on the first exact, case-sensitive
     * match; an abbreviation outside s, r, d and f gives false.
     */
    @SuppressWarnings("unused")
	private boolean AbbreviationIsAcceptible()
    {
        for(String acceptible : acceptedAbbreviation)
        {
            if(acceptible.equals(this.Abbreviation))
            {
                return true;
            }
        }
        return false;
    }

    public String getDestinationEthAddressHex()
    {
        return DestinationEthAddressHex;
    }

    public String getDropReason()
    {
        return DropReason;
    }

    public String getDurationHex()
    {
        return DurationHex;
    }

    public String getEthTypeHex()
    {
        return EthTypeHex;
    }

    public int getHopSourceNodeId()
    {
        return HopSourceNodeId;
    }

    public String getNetworkTraceLevel()
    {
        return NetworkTraceLevel;
    }

    public double getNodeEnergyLevel()
    {
        return NodeEnergyLevel;
    }

    public int getNodeId()
    {
        return NodeId;
    }

    public double getNodeXCoordinate()
    {
        return NodeXCoordinate;
    }

    public double getNodeYCoordinate()
    {
        return NodeYCoordinate;
    }

    public double getNodeZCoordinate()
    {
        return NodeZCoordinate;
    }

    public String getPacketType()
    {
        return PacketType;
    }

    public String getPacketTypen()
    {
        return PacketTypen;
    }

    public String getSourceEthAddressHex()
    {
        return SourceEthAddressHex;
    }

    public String getAbbreviation()
    {
        return Abbreviation;
    }

    /**
     * Overrides Event.getTime, which always returns 0, with the "-t" value parsed as a double.
     */
    @Override
    public double getTime()
    {
        return Time;
    }

    public NewIp getIp()
    {
        return ip;
    }

    /**
     * Each of these tests is an exact, case-sensitive match on the abbreviation, so "S" is not a
     * send.
     */
    public boolean isSend()
    {
        return Abbreviation.equals("s");
    }

    public boolean isReceive()
    {
        return Abbreviation.equals("r");
    }

    /**
     * Unlike the other tests, this one ignores case, so both "d" and "D" count as a drop.
     */
    public boolean isDrop()
    {
        return Abbreviation.equalsIgnoreCase("d");
    }

    public boolean isForward()
    {
        return Abbreviation.equals("f");
    }

    /**
     * Lists every field on its own line, with sub-sections printed through their own toString;
     * NewIp has no override, so ip appears in the Ip{...} form.
     */
    @Override
    public String toString() {
        return "NewWireless{\n" +
                "Abbreviation=" + Abbreviation + '\n' +
                "Time=" + Time + '\n' +
                "NodeId=" + NodeId + '\n' +
                "NodeXCoordinate=" + NodeXCoordinate + '\n' +
                "NodeYCoordinate=" + NodeYCoordinate + '\n' +
                "NodeZCoordinate=" + NodeZCoordinate + '\n' +
                "NodeEnergyLevel=" + NodeEnergyLevel + '\n' +
                "NetworkTraceLevel=" + NetworkTraceLevel + '\n' +
                "DropReason=" + DropReason + '\n' +
                "HopSourceNodeId=" + HopSourceNodeId + '\n' +
                "DurationHex=" + DurationHex + '\n' +
                "SourceEthAddressHex=" + SourceEthAddressHex + '\n' +
                "DestinationEthAddressHex=" + DestinationEthAddressHex + '\n' +
                "EthTypeHex=" + EthTypeHex + '\n' +
                "PacketType=" + PacketType + '\n' +
                "PacketTypen=" + PacketTypen + '\n' +
                "arp=" + arp + '\n' +
                "dsr=" + dsr + '\n' +
                "ip=" + ip + '\n' +
                "tcp=" + tcp + '\n' +
                "cbr=" + cbr + '}';
    }

}
