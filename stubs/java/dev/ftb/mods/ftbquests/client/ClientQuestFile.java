// Stand-in for FTB Quests' client quest file: opening the quest book opens a plain "Quests" screen.
package dev.ftb.mods.ftbquests.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class ClientQuestFile {
    private ClientQuestFile() {
    }

    public static void openGui() {
        Minecraft.getInstance().setScreen(new QuestScreen());
    }

    public static final class QuestScreen extends Screen {
        private QuestScreen() {
            super(Component.literal("Quests"));
        }
    }
}
