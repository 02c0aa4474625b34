package app.state

import app.event.PackEvent

/** One step of a pack download: current of total steps (the pack itself, then each sticker). */
class Progress(@JvmField val current: Int, @JvmField val total: Int) : PackEvent()

/** Every sticker of the pack is saved. */
class OpenPack(@JvmField val packId: String) : PackEvent()
