/*
 * Declares seven empty nested subclasses. Each adds no members and inherits all behaviour
 * unchanged from the application, activity, service, receiver or module class it extends.
 */
package com.mirotra.clipsync;

import com.mirotra.clipsync.module.AppModule;
import com.mirotra.clipsync.receiver.ClipSyncReceiver;
import com.mirotra.clipsync.service.ClipMessagingService;
import com.mirotra.clipsync.service.ClipMonitorService;
import com.mirotra.clipsync.service.ClipTileService;
import com.mirotra.clipsync.ui.MainActivity;

public interface E {

    class I extends ClipTileService {
    }

    class R extends ClipSyncReceiver {
    }

    class O extends AppModule {
    }

    class B extends ClipMonitorService {
    }

    class K extends ClipMessagingService {
    }

    class M extends MainActivity {
    }

    class G extends ClipSyncApp {
    }
}
