/*
 * Holds four TCP counters read from a new-format trace line. The constructor fills them only when
 * the second argument is a NewWireless, reading each one through StringUtils.NwFlagValue for the
 * flags -Ps, -Pa, -Pf and -Po; for any other object all four stay 0.
 */
package Data;

import util.StringUtils;

/**
 * If tcp optimization is implemented into the trace files,
 * this class stores that information.
 */
public class Tcp
{
    private int SequenceNumber;
    private int AcknowledgmentNumber;
    private int NumberOfTimesPacketForwarded;
    private int OptimalNumberOfForwards;

    /**
     * Package-private, so only classes in the Data package can build one.
     */
    Tcp(String s, Object obj)
    {
        if(obj instanceof NewWireless)
        {
            SequenceNumber = Integer.parseInt(StringUtils.NwFlagValue(s,"-Ps"));
            AcknowledgmentNumber = Integer.parseInt(StringUtils.NwFlagValue(s,"-Pa"));
            NumberOfTimesPacketForwarded = Integer.parseInt(StringUtils.NwFlagValue(s,"-Pf"));
            OptimalNumberOfForwards = Integer.parseInt(StringUtils.NwFlagValue(s,"-Po"));
        }
    }
    public int getAcknowledgmentNumber()
    {
        return AcknowledgmentNumber;
    }

    public int getNumberOfTimesPacketForwarded()
    {
        return NumberOfTimesPacketForwarded;
    }

    public int getOptimalNumberOfForwards()
    {
        return OptimalNumberOfForwards;
    }

    public int getSequenceNumber()
    {
        return SequenceNumber;
    }
}
