/*
 * Describes one navigation step, the action_announces_to_detail action, which carries the id of
 * the announce to open. getActionId names the action, and getArguments puts the id into a Bundle
 * under "announce_id", so the destination must read that same key. equals and hashCode depend only
 * on the id, which may be null.
 */
package app.zalnebex.announces.nav;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import com.talrarix.myhome.prod.R;

import app.util.json.errors.JsonErrors;

import androidx.navigation.NavDirections;


public final class ActionAnnouncesToDetail implements NavDirections {
    public final String announceId;

    public ActionAnnouncesToDetail(String announceId) {
        this.announceId = announceId;
    }

    @Override
    public int getActionId() {
        return R.id.action_announces_to_detail;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on each call, so changing a returned bundle does not affect later
        // calls.
        Bundle result = new Bundle();
        result.putString("announce_id", this.announceId);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof ActionAnnouncesToDetail) && Intrinsics.areEqual(this.announceId, ((ActionAnnouncesToDetail) other).announceId);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.announceId;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        return JsonErrors.appendAndBuild(JsonErrors.openBuilder("ActionAnnouncesToDetail(announceId="), this.announceId, ")");
    }
}
