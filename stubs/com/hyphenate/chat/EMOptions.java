/* Stand-in for the unserved Hyphenate IM SDK (com.hyphenate.chat): only the members this project calls. */
package com.hyphenate.chat;

/**
 * Client settings given to EMClient.init. The in-process server honours requireAck (read receipts reach the
 * sender) and deleteMessagesAsExitGroup (a group's conversation goes when the user leaves or loses it); the
 * others name real servers, push or file transfer, which have no counterpart here, and are only kept.
 */
public class EMOptions {
    boolean requireAck = true;
    boolean deleteMessagesAsExitGroup = true;
    private boolean acceptInvitationAlways;
    private boolean requireDeliveryAck;
    private boolean useFCM;
    private String restServer;
    private String imServer;
    private int imPort;
    private String appKey;
    private boolean chatroomOwnerLeave;
    private boolean autoAcceptGroupInvitation;
    private boolean autoTransferMessageAttachments;
    private boolean autoDownloadThumbnail;

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public void setRequireDeliveryAck(boolean value) {
        requireDeliveryAck = value;
    }

    public void setRequireAck(boolean value) {
        requireAck = value;
    }

    public void setUseFCM(boolean value) {
        useFCM = value;
    }

    public void setRestServer(String value) {
        restServer = value;
    }

    public void setIMServer(String value) {
        imServer = value;
    }

    public void setImPort(int value) {
        imPort = value;
    }

    public void setAppKey(String value) {
        appKey = value;
    }

    public void allowChatroomOwnerLeave(boolean value) {
        chatroomOwnerLeave = value;
    }

    public void setDeleteMessagesAsExitGroup(boolean value) {
        deleteMessagesAsExitGroup = value;
    }

    public void setAutoAcceptGroupInvitation(boolean value) {
        autoAcceptGroupInvitation = value;
    }

    public void setAutoTransferMessageAttachments(boolean value) {
        autoTransferMessageAttachments = value;
    }

    public void setAutoDownloadThumbnail(boolean value) {
        autoDownloadThumbnail = value;
    }
}
