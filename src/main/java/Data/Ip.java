/*
 * Holds source and destination address and port numbers plus a TTL, set once through a constructor
 * and read through getters; NewIp extends it with more packet fields.
 */
package Data;

public class Ip
{
    private int SourceIpAddress;
    private int SourcePortNumber;
    private int DestinationIpAddress;
    private int DestinationPortNumber;
    private int TtlValue;

    /**
     * Leaves all five values at 0.
     */
    Ip()
    {

    }

    Ip(int SiA, int SpN, int DiA, int DpN, int TV)
    {
        this.SourceIpAddress = SiA;
        this.SourcePortNumber = SpN;
        this.DestinationIpAddress = DiA;
        this.DestinationPortNumber = DpN;
        this.TtlValue = TV;
    }

    public int getDestinationIpAddress()
    {
        return DestinationIpAddress;
    }

    public int getDestinationPortNumber()
    {
        return DestinationPortNumber;
    }

    public int getSourceIpAddress()
    {
        return SourceIpAddress;
    }

    public int getSourcePortNumber()
    {
        return SourcePortNumber;
    }

    public int getTtlValue()
    {
        return TtlValue;
    }

    /**
     * Concatenates each name=value pair in declaration order, with nothing between the pairs,
     * inside "Ip{" and "}".
     */
    @Override
    public String toString()
    {
        return "Ip{SourceIpAddress=" + SourceIpAddress + "SourcePortNumber=" + SourcePortNumber +
                "DestinationIpAddress=" + DestinationIpAddress + "DestinationPortNumber=" + DestinationPortNumber +
                "TtlValue=" + TtlValue + '}';
    }
}
