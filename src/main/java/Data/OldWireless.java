/*
 * Turns one event line of the older wireless trace format into an object. The string constructor
 * splits the line on spaces and reads fields by position, choosing between a "_n_" node layout and
 * a layout with a node id plus "(x, y)", and then parses an optional bracketed ip part into an Ip.
 * The getters and the s/r/d/f tests read those fields, equalsFlow matches the ip part and packet
 * type against a colon-separated flow id, and toString supplies that method's debug text. A line
 * whose required tokens are missing or not numeric makes the constructor throw, and the trace
 * reader then builds a NormalEvent from it instead.
 */
package Data;

import Global.Debug;

public class OldWireless extends Event
{
    /**
     * [TimeToSendDataHex, 
     * DestinationMacAddressHex, 
     * SourceMacAddressHex, 
     * TypeHex]
     */

    private String Abbreviation;
    private double Time;
    private int NodeId;
    /**
     * Filled only by the coordinate layout or by the value constructor; for "_n_" lines both stay
     * 0.0.
     */
    private double XCoordinate;
    private double YCoordinate;
    private String TraceName;
    private String Reason;
    private int EventIdentifier;
    private String PacketType;
    private int PacketSize;

    /**
     * The four tokens of the first bracketed group, kept as text in bracket order; only the
     * leading "[" and the trailing "]" are removed.
     */
    private String TimeToSendDataHex;
    private String DestinationMacAddressHex;
    private String SourceMacAddressHex;
    private String TypeHex;

    /**
     * Stays null when a line has no ip part, when the ip part of a "_n_" line fails to parse, and
     * for objects built by the value constructor.
     */
    private Ip ip = null;

    /**
     * Constructor accepting "r 0.003945 _6_ AGT  --- 1120 tcp 512 [13a 6 0 800] ------- [6:0 4:0 30 0]"
     */
    public OldWireless(String event)
    {
        // Splitting on single spaces means the tokens are positional: the two spaces after the
        // trace name in the "_n_" form give an empty token, and any other doubled space shifts
        // the indexes below.
        String[] TempEvent = event.split(" ");
            
        Abbreviation = TempEvent[0];
        Time = Double.parseDouble(TempEvent[1]);
        // An underscore in the third token selects the "_n_" layout, where that token alone is the
        // node id; otherwise the node id is followed by two coordinate tokens, which moves every
        // later index up by one.
        if(TempEvent[2].contains("_")) //node id written as _n_
        {
            NodeId = Integer.parseInt(TempEvent[2].replaceAll("_",""));
            // For the sample line the tokens are r, 0.003945, _6_, AGT, an empty token, ---, 1120,
            // tcp, 512, [13a, 6, 0, 800], -------, [6:0, 4:0, 30 and 0], which gives node 6, event
            // 1120, type tcp, size 512 and hex fields 13a, 6, 0 and 800.
            TraceName = TempEvent[3];
            // Index 4 is skipped; it is the empty token between the two spaces after the trace
            // name, and the reason, "---" when there is none, follows it.
            Reason = TempEvent[5];
            EventIdentifier = Integer.parseInt(TempEvent[6]);
            PacketType = TempEvent[7];
            PacketSize = Integer.parseInt(TempEvent[8]);

            //remove [ and ]
            TimeToSendDataHex = TempEvent[9].replace("[","");
            DestinationMacAddressHex = TempEvent[10];
            SourceMacAddressHex = TempEvent[11];

            TypeHex = TempEvent[12].replace("]","");
            
            //If the ip part follows, TempEvent[13] will be -------
            if(TempEvent.length>13 && TempEvent[13].equals("-------") && TempEvent[15].contains(":"))
            {

                // Any exception while reading the ip part, such as a non-numeric value or a token
                // without a colon, is caught below, so the event keeps its other fields and ip
                // stays null.
                try
                {
                // Index 14 holds "[src:port", index 15 holds "dst:port" and index 16 holds the
                // TTL; the sample gives 6:0 to 4:0 with TTL 30, and the last token, "0]", is not
                // read.
                String TempValue = TempEvent[14];

                //First remove the [
                TempValue = TempValue.replace("[","");

                //Then split to get src and port
                String[] splitTemp = TempValue.split(":");

                int SourceIpAddress = Integer.parseInt(splitTemp[0]);
                int SourcePortNumber = Integer.parseInt(splitTemp[1]);

                //Now remain destination values
                splitTemp = TempEvent[15].split(":");

                int DestinationIpAddress = Integer.parseInt(splitTemp[0]);
                int DestinationPortNumber = Integer.parseInt(splitTemp[1]);

                //We left is TTL by now
                int TTL = Integer.parseInt(TempEvent[16]);

                // The Ip is built only after all five numbers have parsed, so a half-filled Ip is
                // never stored.
                ip = new Ip(SourceIpAddress,SourcePortNumber,DestinationIpAddress,DestinationPortNumber,TTL);
                }
                catch(Exception e)
                {
                    //unreadable ip part, ip stays null
                }
            }
        }
        else    // node id followed by (x, y) coordinates
        {
            // Example: "2 (10.5, 20.0)" splits into "2", "(10.5," and "20.0)", and stripping the
            // parentheses and the comma gives node 2, X 10.5 and Y 20.0.
            NodeId = Integer.parseInt(TempEvent[2]);
            String temp = TempEvent[3].replace("(","").replace(",","").replace(" ","");
            XCoordinate = Double.parseDouble(temp);
            temp = TempEvent[4].replace(")","").replace(" ","");
            YCoordinate = Double.parseDouble(temp);
            // This layout has no empty token, so the reason follows the trace name directly.
            TraceName = TempEvent[5];
            Reason = TempEvent[6];
            EventIdentifier = Integer.parseInt(TempEvent[7]);
            PacketType = TempEvent[8];
            PacketSize = Integer.parseInt(TempEvent[9]);

            //remove [ and ]
            TimeToSendDataHex = TempEvent[10].replace("[","");
            DestinationMacAddressHex = TempEvent[11];
            SourceMacAddressHex = TempEvent[12];

            TypeHex = TempEvent[13].replace("]","");

            //save ip parts, which an ARP line such as "[REQUEST 0/0 0/1]" lacks
            if(TempEvent[14].equals("-------") && TempEvent[16].contains(":"))
            {
                 // Reaching this point already required indexes 14 and 16, and reading the TTL
                 // also needs index 17. No try surrounds this part, so a malformed ip part makes
                 // the whole constructor throw instead of leaving ip null.
                 String TempValue = TempEvent[15];

                //First remove the [
                TempValue = TempValue.replace("[","");

                //Then split to get src and port
                String[] splitTemp = TempValue.split(":");

                int SourceIpAddress = Integer.parseInt(splitTemp[0]);
                int SourcePortNumber = Integer.parseInt(splitTemp[1]);

                //Now remain destination values
                splitTemp = TempEvent[16].split(":");

                int DestinationIpAddress = Integer.parseInt(splitTemp[0]);
                int DestinationPortNumber = Integer.parseInt(splitTemp[1]);

                //We left is TTL by now
                int TTL = Integer.parseInt(TempEvent[17]);

                ip = new Ip(SourceIpAddress,SourcePortNumber,DestinationIpAddress,DestinationPortNumber,TTL);
            }
        }
    }
    /**
     * Builds an event from values that are already parsed; there is no ip argument, so ip stays
     * null and equalsFlow returns false for events made this way.
     */
    public OldWireless(String Abbreviation,	double Time,int NodeId,double XCoordinate,double YCoordinate, String TraceName,
                 String Reason,int EventIdentifier, String PacketType,int PacketSize,String TimeToSendDataHex,
                 String DestinationMacAddressHex,String SourceMacAddressHex, String TypeHex)
    {
        this.Abbreviation = Abbreviation;
        this.Time = Time;
        this.NodeId = NodeId;
        this.XCoordinate = XCoordinate;
        this.YCoordinate = YCoordinate;
        this.TraceName = TraceName;
        this.Reason = Reason;
        this.EventIdentifier = EventIdentifier;
        this.PacketType = PacketType;
        this.PacketSize = PacketSize;

        this.TimeToSendDataHex = TimeToSendDataHex;
        this.DestinationMacAddressHex = DestinationMacAddressHex;
        this.SourceMacAddressHex = SourceMacAddressHex;
        this.TypeHex = TypeHex;

    }

    public String getAbbreviation()
    {
        return Abbreviation;
    }

    public String getDestinationMacAddressHex()
    {
        return DestinationMacAddressHex;
    }

    public int getEventIdentifier()
    {
        return EventIdentifier;
    }

    public int getNodeId()
    {
        return NodeId;
    }

    public int getPacketSize()
    {
        return PacketSize;
    }

    public String getPacketType()
    {
        return PacketType;
    }

    public String getReason()
    {
        return Reason;
    }

    public String getSourceMacAddressHex()
    {
        return SourceMacAddressHex;
    }

    @Override
    public double getTime()
    {
        return Time;
    }

    public String getTimeToSendDataHex()
    {
        return TimeToSendDataHex;
    }

    public String getTraceName()
    {
        return TraceName;
    }

    public String getTypeHex()
    {
        return TypeHex;
    }

    public double getXCoordinate()
    {
        return XCoordinate;
    }

    public double getYCoordinate()
    {
        return YCoordinate;
    }

    public Ip getIp()
    {
        return ip;
    }

    /**
     * The four kind tests compare the first token: s, r and f match only in lowercase, while
     * isDrop also accepts "D", which the trace reader lets through as an event line.
     */
    public boolean isSend()
    {
        if(Abbreviation.equals("s"))
            return true;
        else
            return false;
    }

    public boolean isReceive()
    {
        if(Abbreviation.equals("r"))
            return true;
        else
            return false;
    }

    public boolean isDrop()
    {
        if(Abbreviation.equalsIgnoreCase("d"))
            return true;
        else
            return false;
    }

    public boolean isForward()
    {
        if(Abbreviation.equals("f"))
            return true;
        else
            return false;
    }

    /**
     * Expects a flow id of the form "srcIp:srcPort:dstIp:dstPort:packetType", so the sample event
     * matches "6:0:4:0:tcp". Values are compared as decimal text, so "06" does not match 6, and
     * any parts after the fifth are ignored.
     */
    public boolean equalsFlow(String flow)
    {
        // An event without an ip part belongs to no flow.
        if(getIp() == null)
            return false;
        try
        {
            // A flow id with fewer than five parts goes out of range on the array, and the catch
            // below reports this as a non-match.
            String[] Temp = flow.split(":");
                                                            //Source ip                           //src port                                                 //dest ip                                                       //dest port                                                         //packet type
            if( String.valueOf(getIp().getSourceIpAddress()).equals(Temp[0]) && String.valueOf(getIp().getSourcePortNumber()).equals(Temp[1]) && String.valueOf(getIp().getDestinationIpAddress()).equals(Temp[2]) && String.valueOf(getIp().getDestinationPortNumber()).equals(Temp[3]) && getPacketType().equals(Temp[4]))
                return true;
            else
            {
                //if debug is enabled for analyze
                if(Debug.analyze)
                {
                    // Printed only on a mismatch while analyze debugging is on; the third line
                    // rebuilds the event's own flow id in the same order as the expected string.
                    System.out.println("OldWireless equalsFlow() at event\n"+this.toString());
                    System.out.println("The Flow Id which attempting to compare" + flow);
                    System.out.println("The event's real flow Id: "+String.valueOf(getIp().getSourceIpAddress())+":"+String.valueOf(getIp().getSourcePortNumber())+":"+String.valueOf(getIp().getDestinationIpAddress())+":"+String.valueOf(getIp().getDestinationPortNumber())+":"+getPacketType());
                }
                return false;
            }
        }
        catch(java.lang.ArrayIndexOutOfBoundsException e)
        {
            return false;
        }
    }

    @Override
    public String toString()
    {
        // Both forms list every field in the same way and differ only at the end, which is the
        // Ip's own text or "ip= NULL".
        if(ip != null)
        {
            String ipToString = ip.toString();

            return "OldWireless{"+"  "+
             "Abbreviation= "+Abbreviation+" "+
             "Time= "+Time+" "+
             "NodeId= "+NodeId+" "+
             "XCoordinate= "+XCoordinate+" "+
             "YCoordinate= "+YCoordinate+" "+
             "TraceName= "+TraceName+" "+
             "Reason= "+Reason+" "+
             "EventIdentifier= "+EventIdentifier+" "+
             "PacketType= "+PacketType+" "+
             "PacketSize= "+PacketSize+" "+
             "[TimeToSendDataHex= "+TimeToSendDataHex+" "+
             "DestinationMacAddressHex= "+DestinationMacAddressHex+" "+
             "SourceMacAddressHex= "+SourceMacAddressHex+" "+
             "TypeHex= "+TypeHex+"}] "+
             ipToString;
        }
        else
            return "OldWireless{"+"  "+
             "Abbreviation= "+Abbreviation+" "+
             "Time= "+Time+" "+
             "NodeId= "+NodeId+" "+
             "XCoordinate= "+XCoordinate+" "+
             "YCoordinate= "+YCoordinate+" "+
             "TraceName= "+TraceName+" "+
             "Reason= "+Reason+" "+
             "EventIdentifier= "+EventIdentifier+" "+
             "PacketType= "+PacketType+" "+
             "PacketSize= "+PacketSize+" "+
             "[TimeToSendDataHex= "+TimeToSendDataHex+" "+
             "DestinationMacAddressHex= "+DestinationMacAddressHex+" "+
             "SourceMacAddressHex= "+SourceMacAddressHex+" "+
             "TypeHex= "+TypeHex+"}] "+
             "ip= NULL";
    }
}
