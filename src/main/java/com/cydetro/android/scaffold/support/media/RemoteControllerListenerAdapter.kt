/*
 * Translates callbacks from the deprecated RemoteController client listener into
 * MediaController.Callback calls, so code written for the session callback can receive updates
 * from legacy remote control clients. Playback state and transport control updates arrive
 * separately, so the adapter keeps the latest PlaybackState and rebuilds it on each update. Only
 * the part that arrived is changed, and the merged result is forwarded. Metadata is copied key by
 * key from the legacy editor into a new MediaMetadata. A client change is reported as session
 * destruction and resets the stored state.
 */
package com.cydetro.android.scaffold.support.media

import android.media.MediaMetadata
import android.media.MediaMetadataRetriever
import android.media.RemoteControlClient
import android.media.RemoteController
import android.media.session.MediaController
import android.media.session.PlaybackState

/**
 * Forwards legacy [RemoteController] client updates to a [MediaController.Callback].
 */
@Suppress("DEPRECATION")
internal class RemoteControllerListenerAdapter(private val mediaControllerCallback: MediaController.Callback) : RemoteController.OnClientUpdateListener {

    /**
     * Shared by the state and transport callbacks: each builds from this copy, so a play state set
     * earlier survives a later actions update and the other way round.
     */
    private var lastPlaybackState = PlaybackState.Builder().build()

    override fun onClientChange(clearing: Boolean) {
        // Called on every client change, whether or not clearing is true.
        mediaControllerCallback.onSessionDestroyed()
        // Reset so the previous client's state and actions do not leak into the next client's
        // first update.
        lastPlaybackState = PlaybackState.Builder().build()
    }

    override fun onClientPlaybackStateUpdate(state: Int) {
        // The short callback carries no position or speed, so position is marked unknown and speed
        // fixed at 1; the actions already stored are kept by copying the builder.
        lastPlaybackState = PlaybackState.Builder(lastPlaybackState).setState(convertState(state), PlaybackState.PLAYBACK_POSITION_UNKNOWN, 1f).build()
        mediaControllerCallback.onPlaybackStateChanged(lastPlaybackState)
    }

    override fun onClientPlaybackStateUpdate(state: Int, stateChangeTimeMs: Long, currentPosMs: Long, speed: Float) {
        // The client's own change time is passed as the update time, so position can be
        // extrapolated from when the client reported it.
        lastPlaybackState = PlaybackState.Builder(lastPlaybackState).setState(convertState(state), currentPosMs, speed, stateChangeTimeMs).build()
        mediaControllerCallback.onPlaybackStateChanged(lastPlaybackState)
    }

    override fun onClientTransportControlUpdate(transportControlFlags: Int) {
        var playbackStateActions: Long = 0
        // OR-ing the flag into the set leaves it unchanged only when every bit of the flag is
        // already present. For example, flags holding NEXT and PLAY yield ACTION_SKIP_TO_NEXT and
        // ACTION_PLAY and nothing else.
        if ((RemoteControlClient.FLAG_KEY_MEDIA_NEXT or transportControlFlags) == transportControlFlags) {
            playbackStateActions = playbackStateActions or PlaybackState.ACTION_SKIP_TO_NEXT
        }
        if ((RemoteControlClient.FLAG_KEY_MEDIA_PREVIOUS or transportControlFlags) == transportControlFlags) {
            playbackStateActions = playbackStateActions or PlaybackState.ACTION_SKIP_TO_PREVIOUS
        }
        if ((RemoteControlClient.FLAG_KEY_MEDIA_PAUSE or transportControlFlags) == transportControlFlags) {
            playbackStateActions = playbackStateActions or PlaybackState.ACTION_PAUSE
        }
        if ((RemoteControlClient.FLAG_KEY_MEDIA_PLAY or transportControlFlags) == transportControlFlags) {
            playbackStateActions = playbackStateActions or PlaybackState.ACTION_PLAY
        }
        if ((RemoteControlClient.FLAG_KEY_MEDIA_STOP or transportControlFlags) == transportControlFlags) {
            playbackStateActions = playbackStateActions or PlaybackState.ACTION_STOP
        }
        if ((RemoteControlClient.FLAG_KEY_MEDIA_FAST_FORWARD or transportControlFlags) == transportControlFlags) {
            playbackStateActions = playbackStateActions or PlaybackState.ACTION_FAST_FORWARD
        }
        if ((RemoteControlClient.FLAG_KEY_MEDIA_REWIND or transportControlFlags) == transportControlFlags) {
            playbackStateActions = playbackStateActions or PlaybackState.ACTION_REWIND
        }
        if ((RemoteControlClient.FLAG_KEY_MEDIA_PLAY_PAUSE or transportControlFlags) == transportControlFlags) {
            playbackStateActions = playbackStateActions or PlaybackState.ACTION_PLAY_PAUSE
        }
        if ((RemoteControlClient.FLAG_KEY_MEDIA_RATING or transportControlFlags) == transportControlFlags) {
            playbackStateActions = playbackStateActions or PlaybackState.ACTION_SET_RATING
        }
        // setActions replaces the whole action set, so any flag missing from this update removes
        // that action from the forwarded state.
        lastPlaybackState = PlaybackState.Builder(lastPlaybackState).setActions(playbackStateActions).build()
        mediaControllerCallback.onPlaybackStateChanged(lastPlaybackState)
    }

    override fun onClientMetadataUpdate(metadataEditor: RemoteController.MetadataEditor?) {
        // A null editor is forwarded as null metadata rather than as an empty MediaMetadata.
        var metadata: MediaMetadata? = null
        if (metadataEditor != null) {
            val metaBuilder = MediaMetadata.Builder()

            // Each string key is copied only when present, so absent keys stay unset instead of
            // being stored as null.
            var metaStr = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_ALBUM, null)
            if (metaStr != null) {
                metaBuilder.putString(MediaMetadata.METADATA_KEY_ALBUM, metaStr)
            }

            metaStr = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST, null)
            if (metaStr != null) {
                metaBuilder.putString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST, metaStr)
            }

            metaStr = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_ARTIST, null)
            if (metaStr != null) {
                metaBuilder.putString(MediaMetadata.METADATA_KEY_ARTIST, metaStr)
            }

            metaStr = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_AUTHOR, null)
            if (metaStr != null) {
                metaBuilder.putString(MediaMetadata.METADATA_KEY_AUTHOR, metaStr)
            }

            // -1 marks a missing value; any value of 0 or more is copied, so a track number of 0
            // is still forwarded.
            var metaLong = metadataEditor.getLong(MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER, -1)
            if (metaLong >= 0) {
                metaBuilder.putLong(MediaMetadata.METADATA_KEY_TRACK_NUMBER, metaLong)
            }

            metaStr = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_COMPILATION, null)
            if (metaStr != null) {
                metaBuilder.putString(MediaMetadata.METADATA_KEY_COMPILATION, metaStr)
            }

            metaStr = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_COMPOSER, null)
            if (metaStr != null) {
                metaBuilder.putString(MediaMetadata.METADATA_KEY_COMPOSER, metaStr)
            }

            metaStr = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_DATE, null)
            if (metaStr != null) {
                metaBuilder.putString(MediaMetadata.METADATA_KEY_DATE, metaStr)
            }

            metaLong = metadataEditor.getLong(MediaMetadataRetriever.METADATA_KEY_DISC_NUMBER, -1)
            if (metaLong >= 0) {
                metaBuilder.putLong(MediaMetadata.METADATA_KEY_DISC_NUMBER, metaLong)
            }

            metaLong = metadataEditor.getLong(MediaMetadataRetriever.METADATA_KEY_DURATION, -1)
            if (metaLong >= 0) {
                metaBuilder.putLong(MediaMetadata.METADATA_KEY_DURATION, metaLong)
            }

            metaStr = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_GENRE, null)
            if (metaStr != null) {
                metaBuilder.putString(MediaMetadata.METADATA_KEY_GENRE, metaStr)
            }

            metaStr = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_TITLE, null)
            if (metaStr != null) {
                metaBuilder.putString(MediaMetadata.METADATA_KEY_TITLE, metaStr)
            }

            metaStr = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_WRITER, null)
            if (metaStr != null) {
                metaBuilder.putString(MediaMetadata.METADATA_KEY_WRITER, metaStr)
            }

            metaLong = metadataEditor.getLong(MediaMetadataRetriever.METADATA_KEY_YEAR, -1)
            if (metaLong >= 0) {
                metaBuilder.putLong(MediaMetadata.METADATA_KEY_YEAR, metaLong)
            }

            // Artwork is copied only when the client supplied a bitmap.
            val metaBitmap = metadataEditor.getBitmap(RemoteController.MetadataEditor.BITMAP_KEY_ARTWORK, null)
            if (metaBitmap != null) {
                metaBuilder.putBitmap(MediaMetadata.METADATA_KEY_ART, metaBitmap)
            }

            // A new MediaMetadata is built on each update, so keys the client dropped do not carry
            // over from earlier metadata.
            metadata = metaBuilder.build()
        }
        mediaControllerCallback.onMetadataChanged(metadata)
    }

    /**
     * Maps legacy play states to their PlaybackState equivalents; any value not listed becomes
     * STATE_NONE.
     */
    private fun convertState(state: Int) = when (state) {
        RemoteControlClient.PLAYSTATE_BUFFERING -> PlaybackState.STATE_BUFFERING
        RemoteControlClient.PLAYSTATE_ERROR -> PlaybackState.STATE_ERROR
        RemoteControlClient.PLAYSTATE_FAST_FORWARDING -> PlaybackState.STATE_FAST_FORWARDING
        RemoteControlClient.PLAYSTATE_PAUSED -> PlaybackState.STATE_PAUSED
        RemoteControlClient.PLAYSTATE_PLAYING -> PlaybackState.STATE_PLAYING
        RemoteControlClient.PLAYSTATE_REWINDING -> PlaybackState.STATE_REWINDING
        RemoteControlClient.PLAYSTATE_SKIPPING_BACKWARDS -> PlaybackState.STATE_SKIPPING_TO_PREVIOUS
        RemoteControlClient.PLAYSTATE_SKIPPING_FORWARDS -> PlaybackState.STATE_SKIPPING_TO_NEXT
        RemoteControlClient.PLAYSTATE_STOPPED -> PlaybackState.STATE_STOPPED
        else -> PlaybackState.STATE_NONE
    }

}
