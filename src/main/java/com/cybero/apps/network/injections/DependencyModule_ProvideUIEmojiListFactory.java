/*
 * Supplies an EmojiListFactory taken from DependencyModule.provideUIEmojiList, which needs no
 * other dependency. get() delegates to the static proxy on every call. The proxy's null check
 * throws a NullPointerException rather than hand back a null EmojiListFactory.
 */
package com.cybero.apps.network.injections;

import com.cybero.apps.network.controllers.streams.channel.stream.sections.chat.emojis.EmojiListFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModule_ProvideUIEmojiListFactory implements Factory<EmojiListFactory> {
  private final DependencyModule module;

  public DependencyModule_ProvideUIEmojiListFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public EmojiListFactory get() {
    return proxyProvideUIEmojiList(module);
  }

  public static DependencyModule_ProvideUIEmojiListFactory create(DependencyModule module) {
    return new DependencyModule_ProvideUIEmojiListFactory(module);
  }

  /**
   * Can be called without a factory instance when only the module is at hand.
   */
  public static EmojiListFactory proxyProvideUIEmojiList(DependencyModule instance) {
    return Preconditions.checkNotNull(instance.provideUIEmojiList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
