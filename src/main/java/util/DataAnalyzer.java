/*
 * Turns the trace's event list into time series and lists of distinct values for charts and filter
 * choices. Each public method walks the same Vector of events, taken once in the constructor, and
 * branches on whether each event is a NormalEvent, NewWireless or OldWireless. It then applies
 * Settings filters (node, packet name or type, trace level) to decide whether an event's packet
 * size counts. The sent, forwarded, throughput, load and drop methods return {time, size} rows,
 * one per processed event, with size 0 when the filters reject it. getDelayData and
 * getJitterDataByFlowID pair send and receive events by packet id and destination, and
 * getJitterData joins per-flow jitter over the ids from getAllFlowIDs.
 */
package util;

import Data.Event;
import Data.NewWireless;
import Data.NormalEvent;
import Data.OldWireless;

import Global.Debug;
import Global.Settings;
import Global.Trace;

import java.util.Vector;

/**
 * Holds no state but the event list, so results change only if the events or the Settings filters
 * change between calls; every call rescans the whole list.
 */
public class DataAnalyzer {

    /**
     * Event list shared by all methods; they read it by index or iteration and never add or remove
     * events, and its order sets the row order of every result and which send getFirstTrafficTime
     * finds.
     */
    private Vector<Event> Data = null;

    public DataAnalyzer() {
        // The reference is read once here, so if Trace.getData later returns a different Vector
        // this instance keeps reading the one it got.
        Data = Trace.getData();
    }

    /**
     * A row's size is set only for a dequeued, non-forwarded NormalEvent with an accepted source
     * node and packet name, or a send by a wireless event that passes the node, trace-level and
     * packet-type filters; other events keep their time with size 0. Example: [Normal dequeue 1000
     * bytes at 0.5, NewWireless without IP, Normal enqueue at 0.7] gives {0.5,1000}, {0.7,0}, then
     * {0,0}.
     */
    public double[][] getSentData() {
        // Sized for one row per event; wireless events without an IP header take no row, so the
        // last rows can stay {0,0} and callers must tolerate them.
        double[][] temp = new double[Data.size()][2];

        if (Debug.analyze) {
            Debug.print("Sent temp array length: " + temp.length, Settings.DebugDestination);
        }

        // j is the next free output row, kept apart from i so skipped events leave no gap in the
        // middle of the result.
        int j = 0;
        for (int i = 0; i < Data.size(); i++) {
            if (Debug.analyze) {
                Debug.print(Data.get(i).toString(), Settings.DebugDestination);
            }
            if (Data.get(i) instanceof NormalEvent) {
                temp[j][0] = ((NormalEvent) Data.get(i)).getTime();
                // A packet that is not forwarded was dequeued at the node that created it, which
                // is what separates sent traffic from getForwardedData.
                if (((NormalEvent) Data.get(i)).isDequeue() && !((NormalEvent) Data.get(i)).isForward() 
                        && Settings.isAcceptableNode(((NormalEvent) Data.get(i)).getSourceNode())
                        && Settings.isAcceptablePacketName(((NormalEvent) Data.get(i)).getPacketName())) {
                    temp[j][1] = ((NormalEvent) Data.get(i)).getPacketSize();
                } else {
                    temp[j][1] = 0;
                }
                if(Debug.analyze){
                    Debug.print("A Normal Sent packet Detected",Settings.DebugDestination);
                }
                j++;
            } else if (Data.get(i) instanceof NewWireless) {
                // This skip must come before the filter below, which calls getIp().getPacketType()
                // and would throw a NullPointerException on an event without an IP header.
                if ( ((NewWireless) Data.get(i)).getIp() == null){
                    continue;
                }

                temp[j][0] = ((NewWireless) Data.get(i)).getTime();
                
                // The && chain short-circuits left to right, so the Settings checks run only for
                // send events.
                if (((NewWireless) Data.get(i)).isSend() && Settings.isAcceptableNode(((NewWireless) Data.get(i)).getNodeId())
                        && Settings.isAcceptableNetworkTraceLevel(((NewWireless) Data.get(i)).getNetworkTraceLevel())
                        && Settings.isAcceptablePacketType(((NewWireless) Data.get(i)).getIp().getPacketType())
                        && Settings.isAcceptablePacketTypen(((NewWireless) Data.get(i)).getPacketTypen())) {
                    // For NewWireless the counted size comes from the IP header, not from the
                    // event line.
                    temp[j][1] = ((NewWireless) Data.get(i)).getIp().getPacketSize();
                } else {
                    temp[j][1] = 0;
                }
                if(Debug.analyze){
                    Debug.print("A NewWireless Sent packet Detected",Settings.DebugDestination);
                }
                if (Debug.analyze) {
                    Debug.print("\n" + ((NewWireless) Data.get(i)).toString() + "\n", Settings.DebugDestination);
                    Debug.print(temp[j][0] + ":" + temp[j][1], Settings.DebugDestination);
                    Debug.print("============================SEND DATA================================", Settings.DebugDestination);
                }
                j++;
            } else if (Data.get(i) instanceof OldWireless) {
                // The IP header is required here even though neither the filter nor the size below
                // reads it, so OldWireless events without one get no row.
                if ( ((OldWireless) Data.get(i)).getIp() == null ){
                    continue;
                }
                temp[j][0] = ((OldWireless) Data.get(i)).getTime();
                
                if (((OldWireless) Data.get(i)).isSend() && Settings.isAcceptableNode(((OldWireless) Data.get(i)).getNodeId())
                        && Settings.isAcceptableNetworkTraceLevel(((OldWireless) Data.get(i)).getTraceName())
                        && Settings.isAcceptablePacketType(((OldWireless) Data.get(i)).getPacketType())) {
                    temp[j][1] = ((OldWireless) Data.get(i)).getPacketSize();
                } else {
                    temp[j][1] = 0;
                }
                
                if(Debug.analyze){
                    Debug.print("An OldWireless Sent packet Detected",Settings.DebugDestination);
                }
                
                j++;
            }
        }

        return temp;
    }

    /**
     * Same row layout and filters as getSentData, but a NormalEvent counts only when dequeued as a
     * forward and a wireless event only when isForward holds.
     */
    public double[][] getForwardedData() {
        double[][] temp = new double[Data.size()][2];

        if (Debug.analyze) {
            Debug.print("Forwarded temp array length: " + temp.length, Settings.DebugDestination);
        }

        int j = 0;
        for (int i = 0; i < Data.size(); i++) {
            if (Debug.analyze) {
                Debug.print(Data.get(i).toString(), Settings.DebugDestination);
            }
            if (Data.get(i) instanceof NormalEvent) {
                temp[j][0] = ((NormalEvent) Data.get(i)).getTime();
                // The isForward test is the only difference from the NormalEvent branch of
                // getSentData.
                if (((NormalEvent) Data.get(i)).isDequeue() && ((NormalEvent) Data.get(i)).isForward() 
                        && Settings.isAcceptableNode(((NormalEvent) Data.get(i)).getSourceNode())
                        && Settings.isAcceptablePacketName(((NormalEvent) Data.get(i)).getPacketName())) {
                    temp[j][1] = ((NormalEvent) Data.get(i)).getPacketSize();
                } else {
                    temp[j][1] = 0;
                }
                if(Debug.analyze){
                    Debug.print("A Normal Forwarded packet Detected",Settings.DebugDestination);
                }
                j++;
            } else if (Data.get(i) instanceof NewWireless) {
                // Skipped before the filter because the filter reads the IP header's packet type.
                if ( ((NewWireless) Data.get(i)).getIp() == null ){
                    continue;
                }
                temp[j][0] = ((NewWireless) Data.get(i)).getTime();
                                
                if (((NewWireless) Data.get(i)).isForward() && Settings.isAcceptableNode(((NewWireless) Data.get(i)).getNodeId())
                        && Settings.isAcceptableNetworkTraceLevel(((NewWireless) Data.get(i)).getNetworkTraceLevel())
                        && Settings.isAcceptablePacketType(((NewWireless) Data.get(i)).getIp().getPacketType())
                        && Settings.isAcceptablePacketTypen(((NewWireless) Data.get(i)).getPacketTypen())){
                    temp[j][1] = ((NewWireless) Data.get(i)).getIp().getPacketSize();
                } else {
                    temp[j][1] = 0;
                }
                if(Debug.analyze){
                    Debug.print("Forwarded New Wireless",Settings.DebugDestination);
                }
                j++;
            } else if (Data.get(i) instanceof OldWireless) {
                // Unlike getSentData, an OldWireless event takes a row even without an IP header,
                // since neither the filter nor the size reads it.
                temp[j][0] = ((OldWireless) Data.get(i)).getTime();
                
                if (((OldWireless) Data.get(i)).isForward() && Settings.isAcceptableNode(((OldWireless) Data.get(i)).getNodeId())
                        && Settings.isAcceptableNetworkTraceLevel(((OldWireless) Data.get(i)).getTraceName())
                        && Settings.isAcceptablePacketType(((OldWireless) Data.get(i)).getPacketType())) {
                    temp[j][1] = ((OldWireless) Data.get(i)).getPacketSize();
                } else {
                    temp[j][1] = 0;
                }
                if(Debug.analyze){
                    Debug.print("Forwarded normal",Settings.DebugDestination);
                }
                j++;
            }
        }

        return temp;
    }

    /**
     * Scans in list order and returns the time of the first event that starts traffic: an enqueued
     * NormalEvent or a wireless send, each passing the node and packet filters; trace level is not
     * checked. With no match it returns 0, the same value as traffic that starts at time 0.
     */
    public double getFirstTrafficTime() {
        for (int i = 0; i < Data.size(); i++) {
            if (Data.get(i) instanceof NormalEvent) {
                if (((NormalEvent) Data.get(i)).isEnqueue() && Settings.isAcceptableNode(((NormalEvent) Data.get(i)).getSourceNode())
                        && Settings.isAcceptablePacketName(((NormalEvent) Data.get(i)).getPacketName())) {
                    return ((NormalEvent) Data.get(i)).getTime();
                }
            } else if (Data.get(i) instanceof NewWireless) {
                // The null test sits before getIp().getPacketType(), so short-circuiting keeps
                // events without an IP header from throwing.
                if (((NewWireless) Data.get(i)).isSend() && ( ((NewWireless) Data.get(i)).getIp() != null)
                        && Settings.isAcceptableNode(((NewWireless) Data.get(i)).getNodeId())
                        && Settings.isAcceptablePacketType(((NewWireless) Data.get(i)).getIp().getPacketType())
                        && Settings.isAcceptablePacketTypen(((NewWireless) Data.get(i)).getPacketTypen())) {
                    return ((NewWireless) Data.get(i)).getTime();
                }
            } else if (Data.get(i) instanceof OldWireless) {
                if (((OldWireless) Data.get(i)).isSend() && Settings.isAcceptableNode(((OldWireless) Data.get(i)).getNodeId())
                        && Settings.isAcceptablePacketType(((OldWireless) Data.get(i)).getPacketType())) {
                    return ((OldWireless) Data.get(i)).getTime();
                }
            }
        }
        return 0;
    }

    /**
     * Counts only packets received at their final destination, so relayed copies add nothing.
     * Example: a NormalEvent receive at node 3 whose destination address is "3" gives its size,
     * while the same packet received at relay node 2 gives 0.
     */
    public double[][] getThroughputData() {
        double[][] temp = new double[Data.size()][2];

        int j = 0;
        for (int i = 0; i < Data.size(); i++) {
            if (Data.get(i) instanceof NormalEvent) {
                temp[j][0] = ((NormalEvent) Data.get(i)).getTime();
                
                // Integer.parseInt throws NumberFormatException if the destination address is not
                // a plain integer; it runs only after the receive and source checks pass.
                if (((NormalEvent) Data.get(i)).isReceive() && Settings.isAcceptableNode(((NormalEvent) Data.get(i)).getSourceAddress())
                        && ((NormalEvent) Data.get(i)).getDestinationNode() == Integer.parseInt(((NormalEvent) Data.get(i)).getDestinationAddress())
                        && Settings.isAcceptablePacketName(((NormalEvent) Data.get(i)).getPacketName())) {
                    temp[j][1] = ((NormalEvent) Data.get(i)).getPacketSize();
                } else {
                    temp[j][1] = 0;
                }

                j++;
            } else if (Data.get(i) instanceof NewWireless) {
                if ( ((NewWireless) Data.get(i)).getIp() == null ){
                    continue;
                }
                
                temp[j][0] = ((NewWireless) Data.get(i)).getTime();
                
                // The node that logged the receive must equal the IP destination, so receives at
                // intermediate hops count 0.
                if (((NewWireless) Data.get(i)).isReceive() && ((NewWireless) Data.get(i)).getNodeId() == ((NewWireless) Data.get(i)).getIp().getDestinationIpAddress()
                        && Settings.isAcceptableNode(((NewWireless) Data.get(i)).getIp().getSourceIpAddress())
                        && Settings.isAcceptablePacketType(((NewWireless) Data.get(i)).getIp().getPacketType())
                        && Settings.isAcceptablePacketTypen(((NewWireless) Data.get(i)).getPacketTypen())
                        && Settings.isAcceptableNetworkTraceLevel(((NewWireless) Data.get(i)).getNetworkTraceLevel())){
                    temp[j][1] = ((NewWireless) Data.get(i)).getIp().getPacketSize();
                } else {
                    temp[j][1] = 0;
                }
                if (Debug.analyze) {
                    Debug.print("\n" + ((NewWireless) Data.get(i)).toString() + "\n", Settings.DebugDestination);
                    Debug.print(temp[j][0] + ":" + temp[j][1], Settings.DebugDestination);
                    Debug.print("==========================THROUGHPUT DATA====================================", Settings.DebugDestination);
                }
                j++;
            } else if (Data.get(i) instanceof OldWireless) {
                // The time is written before the checks, but j advances only for a receive that
                // has an IP header; for any other OldWireless event the next row-taking event
                // overwrites this time. Example: a send at 1.0 writes temp[j][0]=1.0 and leaves j
                // unchanged, so an event at 1.2 reuses that row.
                temp[j][0] = ((OldWireless) Data.get(i)).getTime();
                
                if (((OldWireless) Data.get(i)).isReceive() && ((OldWireless) Data.get(i)).getIp() != null) {
                    if (Settings.isAcceptableNode(((OldWireless) Data.get(i)).getIp().getSourceIpAddress())
                            && ((OldWireless) Data.get(i)).getNodeId() == ((OldWireless) Data.get(i)).getIp().getDestinationIpAddress()
                            && Settings.isAcceptableNetworkTraceLevel(((OldWireless) Data.get(i)).getTraceName())
                            && Settings.isAcceptablePacketType(((OldWireless) Data.get(i)).getPacketType())) {
                        temp[j][1] = ((OldWireless) Data.get(i)).getPacketSize();
                    } else {
                        temp[j][1] = 0;
                    }
                    j++;
                }
            }
        }

        return temp;
    }

    /**
     * Offered load: a NormalEvent counts when enqueued rather than dequeued, and the wireless
     * branches use the same send filters as getSentData.
     */
    public double[][] getLoadData() {
        double[][] temp = new double[Data.size()][2];

        int j = 0;
        for (int i = 0; i < Data.size(); i++) {
            if (Data.get(i) instanceof NormalEvent) {
                temp[j][0] = ((NormalEvent) Data.get(i)).getTime();
                // Non-forwarded enqueues are packets entering the queue at their origin, so
                // relayed traffic is not counted twice as load.
                if (((NormalEvent) Data.get(i)).isEnqueue() && !((NormalEvent) Data.get(i)).isForward() 
                        && Settings.isAcceptableNode(((NormalEvent) Data.get(i)).getSourceNode())
                        && Settings.isAcceptablePacketName(((NormalEvent) Data.get(i)).getPacketName())) {
                    temp[j][1] = ((NormalEvent) Data.get(i)).getPacketSize();
                } else {
                    temp[j][1] = 0;
                }
                j++;
            } else if (Data.get(i) instanceof NewWireless) {
                if ( ((NewWireless) Data.get(i)).getIp() == null ){
                    continue;
                }
                
                temp[j][0] = ((NewWireless) Data.get(i)).getTime();
                
               if (((NewWireless) Data.get(i)).isSend() && Settings.isAcceptableNode(((NewWireless) Data.get(i)).getNodeId())
                        && Settings.isAcceptablePacketType(((NewWireless) Data.get(i)).getIp().getPacketType())
                        && Settings.isAcceptableNetworkTraceLevel(((NewWireless) Data.get(i)).getNetworkTraceLevel())
                        && Settings.isAcceptablePacketTypen(((NewWireless) Data.get(i)).getPacketTypen())) {
                    temp[j][1] = ((NewWireless) Data.get(i)).getIp().getPacketSize();
                } else {
                    temp[j][1] = 0;
                }
                
                if (Debug.analyze) {
                    Debug.print("\n" + ((NewWireless) Data.get(i)).toString() + "\n", Settings.DebugDestination);
                    Debug.print(temp[j][0] + ":" + temp[j][1], Settings.DebugDestination);
                    Debug.print("==========================LOAD DATA====================================", Settings.DebugDestination);
                }
                
                j++;
            } else if (Data.get(i) instanceof OldWireless) {
                temp[j][0] = ((OldWireless) Data.get(i)).getTime();
               
                if (((OldWireless) Data.get(i)).isSend() && Settings.isAcceptableNode(((OldWireless) Data.get(i)).getNodeId())
                        && Settings.isAcceptableNetworkTraceLevel(((OldWireless) Data.get(i)).getTraceName())
                        && Settings.isAcceptablePacketType(((OldWireless) Data.get(i)).getPacketType())) {
                    temp[j][1] = ((OldWireless) Data.get(i)).getPacketSize();
                } else {
                    temp[j][1] = 0;
                }

                j++;
            }
        }

        return temp;
    }
    
    
    /**
     * Same {time, size} layout as the other series, counting only drop events that pass the node
     * and packet filters.
     */
    public double[][] getDropData(){
        double[][] temp = new double[Data.size()][2];
        int j = 0;
        
        for (int i = 0; i < Data.size(); i++) {
            if(Data.get(i) instanceof NormalEvent){
                temp[j][0] = ((NormalEvent) Data.get(i)).getTime();
                
                if(Debug.analyze){
                    // Prints the event's abbreviation, drop flag, packet name, and whether that
                    // name equals "cbr" to help trace filter decisions.
                    Debug.print("\n "+((NormalEvent) Data.get(i)).getAbbreviation() + " || "+((NormalEvent) Data.get(i)).isDrop() + " || " + ((NormalEvent) Data.get(i)).getPacketName() + " || " +((NormalEvent) Data.get(i)).getPacketName().equals("cbr"), Settings.DebugDestination);
                    // The printed result leaves out the node filter, so it can read true where the
                    // condition below gives 0.
                    Debug.print(" || result = " + (((NormalEvent) Data.get(i)).isDrop() && Settings.isAcceptablePacketName(((NormalEvent) Data.get(i)).getPacketName())), Settings.DebugDestination);
                }
                
                if (((NormalEvent) Data.get(i)).isDrop() && Settings.isAcceptableNode(((NormalEvent) Data.get(i)).getSourceNode())
                        && Settings.isAcceptablePacketName(((NormalEvent) Data.get(i)).getPacketName())) {
                    temp[j][1] = ((NormalEvent) Data.get(i)).getPacketSize();
                } else {
                    temp[j][1] = 0;
                }
                j++;
            }
            else if(Data.get(i) instanceof NewWireless){
                // Needed because the filter below reads the IP header's packet type.
                if ( ((NewWireless) Data.get(i)).getIp() == null ){
                    continue;
                }
                
                temp[j][0] = ((NewWireless) Data.get(i)).getTime();

                if (((NewWireless) Data.get(i)).isDrop() && Settings.isAcceptableNode(((NewWireless) Data.get(i)).getNodeId())
                        && Settings.isAcceptableNetworkTraceLevel(((NewWireless) Data.get(i)).getNetworkTraceLevel())
                        && Settings.isAcceptablePacketType(((NewWireless) Data.get(i)).getIp().getPacketType()) 
                        && Settings.isAcceptablePacketTypen(((NewWireless) Data.get(i)).getPacketTypen())) {
                    temp[j][1] = ((NewWireless) Data.get(i)).getIp().getPacketSize();
                } else {
                    temp[j][1] = 0;
                }
                if (Debug.analyze) {
                    Debug.print("\n" + ((NewWireless) Data.get(i)).toString() + "\n", Settings.DebugDestination);
                    Debug.print(temp[j][0] + ":" + temp[j][1], Settings.DebugDestination);
                    Debug.print("==========================DROP DATA====================================", Settings.DebugDestination);
                }
                j++;
            }
            else if(Data.get(i) instanceof OldWireless){
                // As in getForwardedData, OldWireless events take a row here without an IP header
                // check.
                temp[j][0] = ((OldWireless) Data.get(i)).getTime();
                               
                if (((OldWireless) Data.get(i)).isDrop() && Settings.isAcceptableNode(((OldWireless) Data.get(i)).getNodeId())
                        && Settings.isAcceptableNetworkTraceLevel(((OldWireless) Data.get(i)).getTraceName())
                        && Settings.isAcceptablePacketType(((OldWireless) Data.get(i)).getPacketType())) {
                    temp[j][1] = ((OldWireless) Data.get(i)).getPacketSize();
                } else {
                    temp[j][1] = 0;
                }

                j++;
            }
        }
        
        return temp;
    }

    /**
     * Builds the node choices: the entry "All Nodes" is always at index 0, and node ids follow as
     * strings in order of first appearance.
     */
    public Vector<String> getExistingNodes() {
        Vector<String> temp = new Vector<String>();
        temp.add("All Nodes");
        String node;
        String destinationNode;
        for (Event event : Data) {
            node = null;
            destinationNode = null;
            // Only a NormalEvent adds a destination node; wireless events add just the node that
            // logged them.
            if (event instanceof NormalEvent) {
                node = String.valueOf(((NormalEvent) event).getSourceNode());
                destinationNode = String.valueOf(((NormalEvent) event).getDestinationNode());
            } else if ( event instanceof NewWireless){
                node = String.valueOf(((NewWireless) event).getNodeId());
            } else if ( event instanceof OldWireless){
                node = String.valueOf(((OldWireless) event).getNodeId());
            }
            if (!temp.contains(node)){
                temp.add(node);
            }
            // destinationNode stays null for wireless events, so the null test keeps them from
            // adding a null entry here.
            if ( !temp.contains(destinationNode) && (destinationNode != null )){
                temp.add(destinationNode);
            }
        }
        // Drops spare capacity only; the contents and order stay the same.
        temp.trimToSize();
        if (Debug.analyze) {
            Debug.print("-------NODE IDs--------", Settings.DebugDestination);
            StringUtils.printVector(temp);
        }
        return temp;
    }
    
    /**
     * Computes end-to-end delay per sent packet in two passes. The first pass records sends and
     * receives at the event's own index i as {time, packet id, destination node}. The second pass
     * looks up, for each send, a receive with the same id and destination. Each output row is
     * {send time, delay or -1, packet id}. Example: send id 7 to node 4 at 1.00 and receive id 7
     * at node 4 at 1.25 give {1.00, 0.25, 7}.
     */
    public double[][] getDelayData(){
        double[][] sendArray = new double[Data.size()][3]; //send array
        double[][] recvArray = new double[Data.size()][3]; //receive array
        for (int k = 0; k < sendArray.length; k++)
            sendArray[k][1] = recvArray[k][1] = -1; //unused rows must not look like packet id 0
        double[][] delays = null;
        // Counts accepted sends to size the result exactly; a send recorded at time 0 is counted
        // but skipped by the second pass, which leaves a last row of zeros.
        int SendPacketCounter=0;
        for(int i=0;i<Data.size();i++){
            if(Data.get(i) instanceof NormalEvent){
                NormalEvent NormalTemp=(NormalEvent)Data.get(i);
                // A NormalEvent send must be a dequeue at its own source (source node equals the
                // parsed source address) with a destination address of 0 or more, and its id must
                // not already be in column 1. Only the first dequeue of each packet counts.
                // Non-numeric addresses make the parse calls throw.
                if(NormalTemp.isDequeue() && Settings.isAcceptableNode(NormalTemp.getSourceNode())&&Double.parseDouble(NormalTemp.getDestinationAddress())>=0&&Settings.isAcceptablePacketName(NormalTemp.getPacketName())&&(NormalTemp.getSourceNode()==Integer.parseInt(NormalTemp.getSourceAddress())&&!ArrayUtils.contains(sendArray, NormalTemp.getUniquePacketId(), 1)) ){
                    //There is no same unique packet id like it
                    sendArray[i][0]=NormalTemp.getTime();
                    sendArray[i][1]=NormalTemp.getUniquePacketId();
                    sendArray[i][2]=Double.parseDouble(NormalTemp.getDestinationAddress());
                    SendPacketCounter++;
                }
                else if(NormalTemp.isReceive()&&Settings.isAcceptablePacketName(NormalTemp.getPacketName())&&NormalTemp.getDestinationAddress().equals(String.valueOf(NormalTemp.getDestinationNode()))){
                    recvArray[i][0]=NormalTemp.getTime();
                    recvArray[i][1]=NormalTemp.getUniquePacketId();
                    recvArray[i][2]=NormalTemp.getDestinationNode();
                }
            }
            else if(Data.get(i) instanceof NewWireless){
                NewWireless NewTemp=(NewWireless)Data.get(i);
                // Events without an IP header fill no row, so row i keeps {0, -1, 0} and is
                // ignored later.
                if(NewTemp.getIp()==null){
                    continue;
                }
                if(NewTemp.isSend()&&Settings.isAcceptableNode(NewTemp.getNodeId())&&Settings.isAcceptableNetworkTraceLevel(NewTemp.getNetworkTraceLevel())&&Settings.isAcceptablePacketType(NewTemp.getIp().getPacketType())&&Settings.isAcceptablePacketTypen(NewTemp.getPacketTypen())){
                    sendArray[i][0]=NewTemp.getTime();
                    sendArray[i][1]=NewTemp.getIp().getUniqueId();
                    sendArray[i][2]=NewTemp.getIp().getDestinationIpAddress();
                    SendPacketCounter++;
                }
                else if(NewTemp.isReceive()&&Settings.isAcceptableNetworkTraceLevel(NewTemp.getNetworkTraceLevel())&&Settings.isAcceptablePacketType(NewTemp.getIp().getPacketType())&&Settings.isAcceptablePacketTypen(NewTemp.getPacketTypen())){
                    recvArray[i][0]=NewTemp.getTime();
                    recvArray[i][1]=NewTemp.getIp().getUniqueId();
                    recvArray[i][2]=NewTemp.getNodeId();
                }
            }
            else if(Data.get(i) instanceof OldWireless){
               OldWireless OldTemp=(OldWireless)Data.get(i);
                if(OldTemp.getIp()==null){
                    continue;
                }
                if(OldTemp.isSend()&&Settings.isAcceptableNode(OldTemp.getNodeId())&&Settings.isAcceptableNetworkTraceLevel(OldTemp.getTraceName())&&Settings.isAcceptablePacketType(OldTemp.getPacketType())){
                    sendArray[i][0]=OldTemp.getTime();
                    // OldWireless uses its event identifier as the packet id in column 1, the
                    // column the lookup matches on.
                    sendArray[i][1]=OldTemp.getEventIdentifier();
                    sendArray[i][2]=OldTemp.getIp().getDestinationIpAddress();
                    SendPacketCounter++;
                }
                else if(OldTemp.isReceive()&&Settings.isAcceptableNetworkTraceLevel(OldTemp.getTraceName())&&Settings.isAcceptablePacketType(OldTemp.getPacketType())){
                    recvArray[i][0]=OldTemp.getTime();
                    recvArray[i][1]=OldTemp.getEventIdentifier();
                    recvArray[i][2]=OldTemp.getNodeId();
                }
            }
        }
        if(Debug.analyze){
            Debug.print("===DataAnalyzer.getDelayData()=== \n\n\n\n Sent Array", Settings.DebugDestination);
            for(int i=0;i<sendArray.length;i++){
                Debug.print(sendArray[i][0]+" "+sendArray[i][1]+" "+sendArray[i][2], Settings.DebugDestination);
            }
            Debug.print("\n\n\n\n Receive Array", Settings.DebugDestination);
             // sendArray.length is used as the bound because both arrays have one row per event.
             for(int i=0;i<sendArray.length;i++){
                Debug.print(recvArray[i][0]+" "+recvArray[i][1]+" "+recvArray[i][2], Settings.DebugDestination);
            }
        }
        // One row per counted send, filled in send order by the loop below.
        delays = new double[SendPacketCounter][3];
        int TempCounter = 0;
        for (int i = 0; i < sendArray.length; i++) {
            // A time of 0 marks a row the first pass left unused.
            if (sendArray[i][0] != 0) {
                delays[TempCounter][0] = sendArray[i][0];
                // Looks for a receive whose column 1 (id) and column 2 (node) match this send and
                // takes its column 0 (time); -1 is treated as no matching receive.
                double tempReceiveTime = ArrayUtils.searchTwoColumnAndReturn(recvArray, sendArray[i][1], sendArray[i][2], 1, 2, 0);
                if (tempReceiveTime != -1) //i found the destination node in at least one receive time
                {
                    delays[TempCounter][1] = tempReceiveTime - sendArray[i][0];
                    delays[TempCounter][2] = sendArray[i][1];
                } 
                else {
                    // -1 marks a packet with no matching receive; its id column stays 0.
                    delays[TempCounter][1] = -1;
                }
                if(Debug.analyze){
                    Debug.print(delays[TempCounter][0]+" "+delays[TempCounter][1]+" "+delays[TempCounter][2], Settings.DebugDestination);
                }
                TempCounter++;
            }
        }
        return delays;
    }
    
    /**
     * Collects jitter for every flow in the order getAllFlowIDs returns them, copying each flow's
     * rows one after another. The result has one row per event, so rows after the last copied one
     * stay {0,0,0}.
     */
    public double[][] getJitterData(){
        Vector<String>Flows=getAllFlowIDs();
        double[][] AllFlowsJitters =new double[Data.size()][3];
        int j=0;
        for(String Flowid:Flows){
            double[][] temp=getJitterDataByFlowID(Flowid);
            for(int i=0;i<temp.length;i++){
                AllFlowsJitters[j][0]=temp[i][0];
                AllFlowsJitters[j][1]=temp[i][1];
                AllFlowsJitters[j][2]=temp[i][2];
                j++;
            }
        }
        return AllFlowsJitters;
    }
    /**
     * Runs the same two-pass delay pairing as getDelayData, limited to events of one flow, then
     * turns the delays into differences between consecutive sends. A NormalEvent send here skips
     * the node filter and the destination check that getDelayData applies. NewWireless events skip
     * the node filter.
     */
    public double[][] getJitterDataByFlowID(String Flow){
        double[][] sendArray = new double[Data.size()][3]; //send array
        double[][] recvArray = new double[Data.size()][3]; //receive array
        for (int k = 0; k < sendArray.length; k++)
            sendArray[k][1] = recvArray[k][1] = -1; //unused rows must not look like packet id 0
        double[][] delays = null;
        int SendPacketCounter = 0;
        for (int i = 0; i < Data.size(); i++) {
            if (Data.get(i) instanceof NormalEvent) {
                NormalEvent NormalTemp = (NormalEvent) Data.get(i);
                // The flow is matched by comparing the flow id's string form with Flow, so Flow
                // must be written exactly as String.valueOf prints it.
                if (NormalTemp.isDequeue() && Settings.isAcceptablePacketName(NormalTemp.getPacketName()) && (NormalTemp.getSourceNode() == Double.parseDouble(NormalTemp.getSourceAddress()) && !ArrayUtils.contains(sendArray, NormalTemp.getUniquePacketId(), 1)) && String.valueOf(NormalTemp.getFlowId()).equals(Flow)) {
                    //There is no same unique packet id like it
                    sendArray[i][0] = NormalTemp.getTime();
                    sendArray[i][1] = NormalTemp.getUniquePacketId();
                    sendArray[i][2] = Double.parseDouble(NormalTemp.getDestinationAddress());
                    SendPacketCounter++;
                } else if (NormalTemp.isReceive() && Settings.isAcceptablePacketName(NormalTemp.getPacketName())
                        && NormalTemp.getDestinationAddress().equals(String.valueOf(NormalTemp.getDestinationNode()))
                        && String.valueOf(NormalTemp.getFlowId()).equals(Flow)) {
                    recvArray[i][0] = NormalTemp.getTime();
                    recvArray[i][1] = NormalTemp.getUniquePacketId();
                    recvArray[i][2] = NormalTemp.getDestinationNode();
                }
            } else if (Data.get(i) instanceof NewWireless) {
                if ( ((NewWireless)Data.get(i)).getIp() == null ){
                    continue;
                }
                
                NewWireless NewTemp = (NewWireless) Data.get(i);
                
                // Integer.parseInt(Flow) runs only after the earlier filters pass, and it throws
                // NumberFormatException when Flow is not an integer, such as the colon-joined ids
                // that getAllFlowIDs builds for OldWireless events.
                if (NewTemp.isSend() && Settings.isAcceptableNetworkTraceLevel(NewTemp.getNetworkTraceLevel()) && Settings.isAcceptablePacketType(NewTemp.getIp().getPacketType())
                        && Settings.isAcceptablePacketTypen(NewTemp.getPacketTypen())&& NewTemp.getIp().getFlowId()==Integer.parseInt(Flow)) {
                    sendArray[i][0] = NewTemp.getTime();
                    sendArray[i][1] = NewTemp.getIp().getUniqueId();
                    sendArray[i][2] = NewTemp.getIp().getDestinationIpAddress();
                    SendPacketCounter++;
                } else if (NewTemp.isReceive() && Settings.isAcceptableNetworkTraceLevel(NewTemp.getNetworkTraceLevel()) && Settings.isAcceptablePacketType(NewTemp.getIp().getPacketType())
                        && Settings.isAcceptablePacketTypen(NewTemp.getPacketTypen())&& NewTemp.getIp().getFlowId()==Integer.parseInt(Flow)) {
                    recvArray[i][0] = NewTemp.getTime();
                    recvArray[i][1] = NewTemp.getIp().getUniqueId();
                    recvArray[i][2] = NewTemp.getNodeId();
                }
            } else if (Data.get(i) instanceof OldWireless) {
                OldWireless OldTemp = (OldWireless) Data.get(i);
                
                // OldWireless matches its flow through equalsFlow, which receives the colon-joined
                // id that getAllFlowIDs builds.
                if (OldTemp.isSend() && Settings.isAcceptableNetworkTraceLevel(OldTemp.getTraceName()) 
                        && OldTemp.equalsFlow(Flow)&&Settings.isAcceptablePacketType(OldTemp.getPacketType())) {
                    
                    sendArray[i][0] = OldTemp.getTime();
                    sendArray[i][1] = OldTemp.getEventIdentifier();
                    sendArray[i][2] = OldTemp.getIp().getDestinationIpAddress();
                    SendPacketCounter++;
                } else if (OldTemp.isReceive() && Settings.isAcceptableNetworkTraceLevel(OldTemp.getTraceName())  
                        && OldTemp.equalsFlow(Flow)&&Settings.isAcceptablePacketType(OldTemp.getPacketType())) {
                    recvArray[i][0] = OldTemp.getTime();
                    recvArray[i][1] = OldTemp.getEventIdentifier();
                    recvArray[i][2] = OldTemp.getNodeId();
                }
            }
        }

        delays = new double[SendPacketCounter][3];
        int TempCounter = 0;
        for (int i = 0; i < sendArray.length; i++) {
            if (sendArray[i][0] != 0) {
                delays[TempCounter][0] = sendArray[i][0];
                double tempReceiveTime = ArrayUtils.searchTwoColumnAndReturn(recvArray, sendArray[i][1], sendArray[i][2], 1, 2, 0);
                if (tempReceiveTime != -1) //i found the destination node in at least one receive time
                {
                    delays[TempCounter][1] = tempReceiveTime - sendArray[i][0];
                    delays[TempCounter][2] = sendArray[i][1];
                } else {
                    delays[TempCounter][1] = -1;
                }
                if (Debug.analyze) {
                    Debug.print(delays[TempCounter][0] + " " + delays[TempCounter][1] + " " + delays[TempCounter][2], Settings.DebugDestination);
                }
                TempCounter++;
            }
        }
        
        // jitter has as many rows as delays, but only rows 0 to n-2 are written, so the last row
        // stays {0,0,0}; with zero or one delay nothing is computed.
        double[][] jitter=new double[delays.length][3];
        for(int i=1;i<delays.length;i++){
            // Row i-1 holds the later send's time and the signed change in delay. Example: delays
            // 0.25 then 0.40 give 0.15, and a shrinking delay gives a negative value. If either
            // packet has no receive (-1), the row gets value 0 and id 0.
            if(delays[i][1]!=-1 && delays[i-1][1]!=-1)
            {
                jitter[i-1][0]=delays[i][0];
                jitter[i-1][1]=(delays[i][1]-delays[i-1][1]);
                jitter[i-1][2]=delays[i][2];
            }
            else
            {
                jitter[i-1][0]=delays[i][0];
                jitter[i-1][1]=0;
                jitter[i-1][2]=0;
            }
        }
        return jitter;
    }
    /**
     * Lists the distinct flow ids of originating sends in order of first appearance; trace level
     * is not checked. NormalEvent and NewWireless use the numeric flow id as text. OldWireless
     * builds source IP:port:destination IP:port:packet type, which getJitterDataByFlowID later
     * passes to equalsFlow.
     */
    public Vector<String> getAllFlowIDs(){
        Vector<String> FlowIDs= new Vector<String>();
        String FlowID;
        for(Event event:Data){
            FlowID=null;
            if(event instanceof NormalEvent)
            {
                // The same non-forwarded dequeue test as getSentData, so relayed copies add no
                // flows.
                if (((NormalEvent) event).isDequeue() && !((NormalEvent) event).isForward() && Settings.isAcceptableNode(((NormalEvent) event).getSourceNode())
                        && Settings.isAcceptablePacketName(((NormalEvent) event).getPacketName()))
                {
                    FlowID=String.valueOf(((NormalEvent)event).getFlowId());
                }
            }
            else if(event instanceof NewWireless)
            {
                if ((((NewWireless)event).getIp()!=null)&&((NewWireless) event).isSend() && Settings.isAcceptableNode(((NewWireless) event).getNodeId())
                        && Settings.isAcceptablePacketType(((NewWireless) event).getIp().getPacketType())
                        && Settings.isAcceptablePacketTypen(((NewWireless) event).getPacketTypen()))
                {
                    FlowID=String.valueOf(((NewWireless) event).getIp().getFlowId());
                }
            }
            else if(event instanceof OldWireless)
            {
                if (((OldWireless)event).getIp()!=null && ((OldWireless) event).isSend() && Settings.isAcceptableNode(((OldWireless) event).getNodeId())
                        && Settings.isAcceptablePacketType(((OldWireless) event).getPacketType()))
                {
                    FlowID=((OldWireless) event).getIp().getSourceIpAddress()+":"+((OldWireless) event).getIp().getSourcePortNumber()+":"+((OldWireless) event).getIp().getDestinationIpAddress()+":"+((OldWireless) event).getIp().getDestinationPortNumber()+":"+((OldWireless) event).getPacketType();
                }
            }
            // A null id means the event is not an accepted send and adds nothing; each id appears
            // once.
            if(!FlowIDs.contains(FlowID) && FlowID!=null)
            {
                FlowIDs.add(FlowID);
            }
            
        }
        FlowIDs.trimToSize();
        
        if (Debug.analyze) {
            Debug.print("-------Flow IDs--------", Settings.DebugDestination);
            StringUtils.printVector(FlowIDs);
        }
        return FlowIDs;
    }
    /**
     * Only NormalEvents supply packet names; wireless events contribute nothing, and names keep
     * their order of first appearance.
     */
    public Vector<String> getPacketNames(){
        Vector<String> packetNames = new Vector<String>();
        String PckName;
        for(Event event:Data){
            PckName = null;
            if(event instanceof NormalEvent)
            {
                PckName = String.valueOf(((NormalEvent)event).getPacketName());
            }
            
            if(!packetNames.contains(PckName) && PckName!=null)
            {
                packetNames.add(PckName);
            }
        }
        packetNames.trimToSize();
        
        if (Debug.analyze) {
            Debug.print("-------Packet Names--------", Settings.DebugDestination);
            StringUtils.printVector(packetNames);
        }
        return packetNames;
    }
    
    /**
     * Only wireless events supply packet types: NewWireless from its IP header (skipped when there
     * is none) and OldWireless from the event itself.
     */
    public Vector<String> getPacketTypes(){
        Vector<String> packetTypes = new Vector<String>();
        String PckType;
        for(Event event: Data){
            PckType = null;
            if(!(event instanceof NormalEvent))
            {
                if(event instanceof NewWireless && ((NewWireless)event).getIp()!=null)
                        PckType = ((NewWireless)event).getIp().getPacketType();
                else if(event instanceof OldWireless)
                    PckType = ((OldWireless)event).getPacketType();
            }
            
            if(!packetTypes.contains(PckType) && PckType!=null)
            {
                packetTypes.add(PckType);
            }
        }
        packetTypes.trimToSize();
        
        if (Debug.analyze) {
            Debug.print("-------Packet Names--------", Settings.DebugDestination);
            StringUtils.printVector(packetTypes);
        }
        
        return packetTypes;
    }
    
    /**
     * Only NewWireless events contribute; the value comes from the event itself, so events without
     * an IP header still add theirs.
     */
    public Vector<String> getPacketTypens(){
        Vector<String> packetTypes = new Vector<String>();
        String PckType;
        for(Event event: Data){
            PckType = null;
            if(event instanceof NewWireless)
                PckType = ((NewWireless)event).getPacketTypen();
            
            if(!packetTypes.contains(PckType) && PckType!=null)
            {
                packetTypes.add(PckType);
            }
        }
        packetTypes.trimToSize();
        
        if (Debug.analyze) {
            Debug.print("-------Packet Names--------", Settings.DebugDestination);
            StringUtils.printVector(packetTypes);
        }
        
        return packetTypes;
    }
    
    /**
     * NewWireless gives its network trace level and OldWireless its trace name, the same values
     * both filter through Settings.isAcceptableNetworkTraceLevel; NormalEvents add none.
     */
    public Vector<String> getAllNetworkTraceLevels(){
        Vector<String> NetworkTrcLevels = new Vector<String>();
        String traceLevel;
        for (Event event : Data) {
            traceLevel = null;
            if (event instanceof NormalEvent) {
                traceLevel = null;
            } else if (event instanceof NewWireless) {
                traceLevel = ((NewWireless) event).getNetworkTraceLevel();
            } else if (event instanceof OldWireless) {
                traceLevel = ((OldWireless) event).getTraceName();
            }
            if (!NetworkTrcLevels.contains(traceLevel) && traceLevel != null ){
                NetworkTrcLevels.add(traceLevel);
            }
        }
        
        NetworkTrcLevels.trimToSize();
        
        if (Debug.analyze) {
            Debug.print("-------Packet Names--------", Settings.DebugDestination);
            StringUtils.printVector(NetworkTrcLevels);
        }
        return NetworkTrcLevels;
    }
    
    
}
