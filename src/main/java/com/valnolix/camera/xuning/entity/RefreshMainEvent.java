package com.valnolix.camera.xuning.entity;

/**
 * EventBus event: a picture was saved, screens that list pictures refresh.
 */
public class RefreshMainEvent {
}
