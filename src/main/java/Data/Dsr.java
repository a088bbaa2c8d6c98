/*
 * Holds source-routing details from a NewWireless trace line: hop count, request and reply flags
 * and sequence numbers, reply length, error reporting, and two node pairs written as "a->b" text.
 * Everything is parsed once in the constructor and then exposed through getters.
 */
package Data;

import util.StringUtils;

public class Dsr
{
    private int NumberOfNodesTraversed;
    private int RoutingRequestFlag;
    private int RouteRequestSeqNumber;
    private int RoutingReplyFlag;
    private int RouteReplySeqNumber;
    private int ReplyLength;
    private int SourceOfSourceRouting;
    private int DestinationOfSourceRouting;
    private int ErrorReportFlag;
    private int NumberOfErrors;
    private int ReportToWhom;
    private int LinkErrorFrom;
    private int LinkErrorTo;

    /**
     * Works only when NW is a NewWireless; any other argument, null included, leaves every field
     * at 0. Parsing stops at the first malformed flag with NumberFormatException.
     */
    Dsr(String oneLineEvent, Object NW)
    {
        if(NW instanceof NewWireless)
        {
            // Each single-valued flag must hold a plain integer such as "2"; Integer.parseInt
            // accepts a leading sign but no spaces or decimals.
            this.NumberOfNodesTraversed = Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Ph"));
            this.RoutingRequestFlag = Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Pq"));
            this.RouteRequestSeqNumber = Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Ps"));
            this.RoutingReplyFlag = Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Pp"));
            this.RouteReplySeqNumber = Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Pn"));
            this.ReplyLength = Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Pl"));
            // The "-Pe" value is looked up twice and split on "->": for "3->5", index 0 gives 3 as
            // the source and index 1 gives 5 as the destination. A value without "->" yields a
            // one-element array, so reading index 1 throws ArrayIndexOutOfBoundsException.
            this.SourceOfSourceRouting = Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Pe").split("->")[0]);
            this.DestinationOfSourceRouting = Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Pe").split("->")[1]);
            this.ErrorReportFlag = Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Pw"));
            this.NumberOfErrors = Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Pm"));
            this.ReportToWhom = Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Pc"));
            // Same "a->b" split as "-Pe": for "4->9", LinkErrorFrom becomes 4 and LinkErrorTo
            // becomes 9.
            this.LinkErrorFrom = Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Pb").split("->")[0]);
            this.LinkErrorTo = Integer.parseInt(StringUtils.NwFlagValue(oneLineEvent, "-Pb").split("->")[1]);
        }
    }

    public int getDestinationOfSourceRouting()
    {
        return DestinationOfSourceRouting;
    }

    public int getErrorReportFlag()
    {
        return ErrorReportFlag;
    }

    public int getLinkErrorFrom()
    {
        return LinkErrorFrom;
    }

    public int getLinkErrorTo()
    {
        return LinkErrorTo;
    }

    public int getNumberOfErrors()
    {
        return NumberOfErrors;
    }

    public int getNumberOfNodesTraversed()
    {
        return NumberOfNodesTraversed;
    }

    public int getReplyLength()
    {
        return ReplyLength;
    }

    public int getReportToWhom()
    {
        return ReportToWhom;
    }

    public int getRouteRequestSeqNumber()
    {
        return RouteRequestSeqNumber;
    }

    public int getRouteReplySeqNumber()
    {
        return RouteReplySeqNumber;
    }

    public int getRoutingReplyFlag()
    {
        return RoutingReplyFlag;
    }

    public int getRoutingRequestFlag()
    {
        return RoutingRequestFlag;
    }

    public int getSourceOfSourceRouting()
    {
        return SourceOfSourceRouting;
    }
}
