/*
 * Keeps three integer counters read from the flagged fields of a NewWireless trace line.
 */
package Data;

import util.StringUtils;

public class Cbr
{
    private int SequenceNumber;
    private int NumberOfTimesPacketForwarded;
    private int OptimalNumberOfForwards;

    /**
     * Parses only when NW is a NewWireless instance; otherwise, null included, all three counters
     * keep their default of 0. The "-Po" value is parsed as an integer here, while Arp keeps the
     * same flag as text.
     */
    Cbr(String oneLineEvent, Object NW)
    {
        if(NW instanceof NewWireless)
        {
            this.SequenceNumber = Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Pi"));
            this.NumberOfTimesPacketForwarded = Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Pf"));
            this.OptimalNumberOfForwards = Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Po"));
        }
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
