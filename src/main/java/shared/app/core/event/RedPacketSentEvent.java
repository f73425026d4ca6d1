package shared.app.core.event;

import com.pelmevex.app20757.entity.packet.SendPacketEntity;

/**
 * Posted once a red packet has been paid: the target it was sent to.
 */
public class RedPacketSentEvent {
    private final SendPacketEntity.RedPacketTargetType targetType;
    private final int targetId;

    public RedPacketSentEvent(SendPacketEntity.RedPacketTargetType targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public SendPacketEntity.RedPacketTargetType getTargetType() {
        return targetType;
    }

    public int getTargetId() {
        return targetId;
    }
}
