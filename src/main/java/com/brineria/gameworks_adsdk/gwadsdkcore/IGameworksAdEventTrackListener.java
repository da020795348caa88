package com.brineria.gameworks_adsdk.gwadsdkcore;

/**
 * Ad event tracking, implemented by the game.
 */
public interface IGameworksAdEventTrackListener {
}
