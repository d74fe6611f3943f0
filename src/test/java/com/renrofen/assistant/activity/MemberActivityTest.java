package com.renrofen.assistant.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.Launcher;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberActivityTest {
    private Launcher l;

    @After
    public void tearDown() {
        Tv.close(l);
    }

    @Test
    public void showsTheMemberQr() {
        l = Tv.toMain();
        l.front().startActivity(new Intent(l.front(), MemberActivity.class));
        l.pump(500);
        assertTrue(l.front() instanceof MemberActivity);
        assertTrue(l.screen(null).contains("QR: https://member.example/vip"));
    }
}
