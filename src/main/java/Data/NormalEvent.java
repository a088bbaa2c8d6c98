/*
 * Parses one space-separated trace line into typed fields by fixed column position and exposes
 * them through getters and event-kind tests. The no-argument constructor leaves every reference
 * field null, and the is... tests call equals on those fields, so they need an object built from a
 * line. isForward does not read the abbreviation; it compares the node column with the address
 * part of the source column.
 */
package Data;

import Global.Debug;
import Global.Settings;

/*
Space-separated columns of a trace line:
0.AbbreviationField, 1.Time, 2.SourceNode, 3.DestinationNode,
4.PacketName, 5.PacketSize, 6.Flags, 7.FlowId, 8.SourceAddress.SourcePort,
9.DestinationAddress.DestinationPort, 10.SequenceNumber, 11.UniquePacketId
 */
public class NormalEvent extends Event
{

    private String Abbreviation;
    private double Time;
    private int SourceNode;
    private int DestinationNode;
    private String PacketName;
    private int PacketSize;
    private String Flags;
    private int FlowId;
    private String SourceAddress;
    private String SourcePort;
    private String DestinationAddress;
    private String DestinationPort;
    private int SequenceNumber;
    private int UniquePacketId;

    /**
     * Used by AbbreviationIsAcceptible; unlike the NewWireless list, it has no send entry and adds
     * "e", "+" and "-".
     */
    private String[] acceptedAbbreviation = {"r", "d", "e", "+", "-"}; //For receive, drop, error, enqueue, dequeue
    
    public NormalEvent()
    {
    }

    /**
     * Expects at least twelve tokens split on single spaces. A doubled space produces an empty
     * token that shifts later columns so a numeric parse can fail, and a shorter line throws
     * ArrayIndexOutOfBoundsException. Example: "r 1.5 0 2 tcp 1040 ------- 1 0.0 3.0 7 42" gives
     * time 1.5, nodes 0 to 2, size 1040, flow 1, sequence 7 and unique id 42.
     */
    public NormalEvent(String event)
    {
        String[] TempEvent = event.split(" ");

        this.Abbreviation = TempEvent[0];
        this.Time = Double.parseDouble(TempEvent[1]);
        this.SourceNode = Integer.parseInt(TempEvent[2]);
        this.DestinationNode = Integer.parseInt(TempEvent[3]);
        this.PacketName = TempEvent[4];
        this.PacketSize = Integer.parseInt(TempEvent[5]);
        this.Flags = TempEvent[6];
        this.FlowId = Integer.parseInt(TempEvent[7]);

        // Columns 8 and 9 are "address.port" text split on a literal dot and kept as strings.
        // "0.0" gives address "0" and port "0", while a value without a dot leaves Temp with one
        // element, so Temp[1] throws.
        String[] Temp = TempEvent[8].split("\\.");
        this.SourceAddress = Temp[0];
        this.SourcePort = Temp[1];

        Temp = TempEvent[9].split("\\.");
        this.DestinationAddress = Temp[0];
        this.DestinationPort = Temp[1];

        this.SequenceNumber = Integer.parseInt(TempEvent[10]);
        this.UniquePacketId = Integer.parseInt(TempEvent[11]);
    }

    /**
     * Returns on the first exact match in acceptedAbbreviation; when Debug.analyze is set, the
     * result is also passed to Debug.print with Settings.DebugDestination before returning.
     */
    private boolean AbbreviationIsAcceptible()
    {
        for (String acceptible : acceptedAbbreviation)
        {
            if (acceptible.equals(this.Abbreviation))
            {
                if(Debug.analyze)
                    Debug.print("AbbreviationIsAcceptible() returned : true", Settings.DebugDestination);
                return true;
            }
        }
        if(Debug.analyze)
            Debug.print("AbbreviationIsAcceptible() returned : false", Settings.DebugDestination);
        return false;
    }

    public String getDestinationAddress()
    {
        return DestinationAddress;
    }

    public int getDestinationNode()
    {
        return DestinationNode;
    }

    public String getDestinationPort()
    {
        return DestinationPort;
    }

    public String getFlags()
    {
        return Flags;
    }

    public int getFlowId()
    {
        return FlowId;
    }

    public String getPacketName()
    {
        return PacketName;
    }

    public int getPacketSize()
    {
        return PacketSize;
    }

    public int getSequenceNumber()
    {
        return SequenceNumber;
    }

    public String getSourceAddress()
    {
        return SourceAddress;
    }

    public int getSourceNode()
    {
        return SourceNode;
    }

    public String getSourcePort()
    {
        return SourcePort;
    }

    public int getUniquePacketId()
    {
        return UniquePacketId;
    }

    public String getAbbreviation()
    {
        return Abbreviation;
    }

    @Override
    public double getTime()
    {
        return Time;
    }
    
    public boolean isReceive()
    {
        return Abbreviation.equals("r");
    }
    
    public boolean isDrop()
    {
        // Case-insensitive, so "D" also counts as a drop, while the other tests need the exact
        // symbol.
        return Abbreviation.equalsIgnoreCase("d");
    }
    
    public boolean isError()
    {
        return Abbreviation.equals("e");
    }
    
    public boolean isEnqueue()
    {
        return Abbreviation.equals("+");
    }
    
    public boolean isDequeue()
    {
        return Abbreviation.equals("-");
    }
    
    /**
     * Compares as text the address from column 8 with the node from column 2. Source node 2 with
     * source "0.0" compares "0" to "2" and returns true, while "2.0" would return false.
     */
    public boolean isForward()
    {
        return !SourceAddress.equals(String.valueOf(SourceNode));
    }
    
    /**
     * @return the parsed field values
     */
    @Override
    public String toString()
    {
        return "NormalEvent:" + "\n" +
                "abbreviation=" + Abbreviation + ",\n" +
                "time=" + Time + ",\n" +
                "SourceNode=" + SourceNode + ",\n" +
                "DestinationNode=" + DestinationNode + ",\n" +
                "PacketName=" + PacketName + ",\n" +
                "PacketSize=" + PacketSize + ",\n" +
                "Flags=" + Flags + ",\n" +
                "FlowId=" + FlowId + ",\n" +
                "SourceAddress=" + SourceAddress + ",\n" +
                "SourcePort=" + SourcePort + ",\n" +
                "DestinationAddress=" + DestinationAddress + ",\n" +
                "DestinationPort=" + DestinationPort + ",\n" +
                "SequenceNumber=" + SequenceNumber + ",\n" +
                "UniquePacketId=" + UniquePacketId + ";\n";
    }
}
