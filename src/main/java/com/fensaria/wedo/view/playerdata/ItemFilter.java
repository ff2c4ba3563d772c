/*
 * Decides which jobs are shown and which are active for a document, and orders them. filterItems
 * marks each job that has a non-zero song number as active or inactive. It uses a bit mask from
 * one of two tables tested against document flags, or else the document's extra-song list and the
 * stored VIP date. It collects hidden, flagged and extra jobs, sorted by tempo. With paramBoolean
 * true it also moves to the front any inactive jobs whose MMDD period contains the server time,
 * plus one job from the current week. getVisibleItems merges plain jobs with that result and
 * orders them by song number.
 */
package com.fensaria.wedo.view.playerdata;

import android.content.Context;

import com.fensaria.wedo.model.Document;
import com.fensaria.wedo.model.Job;
import com.fensaria.wedo.utils.UserPrefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ItemFilter
{
  // status -> bit mask checked against the document's getUpdatedAt() flags
  private Map typeFlagsY = null;
  // status -> bit mask checked against the document's getCreatedAt() flags
  private Map typeFlagsX = null;
  private UserPrefs prefs = null;

  public ItemFilter(Context paramContext)
  {
    this.typeFlagsY = new HashMap();
    this.typeFlagsX = new HashMap();
    this.prefs = new UserPrefs(paramContext);
    // Keys are song numbers and each mask is a single bit. filterItems tests these masks against
    // getOthers().
    this.typeFlagsX.put(Integer.valueOf(85), Long.valueOf(1073741824L));
    this.typeFlagsX.put(Integer.valueOf(108), Long.valueOf(536870912L));
    this.typeFlagsX.put(Integer.valueOf(104), Long.valueOf(268435456L));
    this.typeFlagsX.put(Integer.valueOf(109), Long.valueOf(134217728L));
    this.typeFlagsX.put(Integer.valueOf(106), Long.valueOf(67108864L));
    this.typeFlagsX.put(Integer.valueOf(111), Long.valueOf(33554432L));
    this.typeFlagsX.put(Integer.valueOf(103), Long.valueOf(16777216L));
    this.typeFlagsX.put(Integer.valueOf(146), Long.valueOf(8388608L));
    this.typeFlagsX.put(Integer.valueOf(101), Long.valueOf(4194304L));
    this.typeFlagsX.put(Integer.valueOf(88), Long.valueOf(2097152L));
    this.typeFlagsX.put(Integer.valueOf(147), Long.valueOf(1048576L));
    this.typeFlagsX.put(Integer.valueOf(69), Long.valueOf(524288L));
    this.typeFlagsX.put(Integer.valueOf(49), Long.valueOf(262144L));
    this.typeFlagsX.put(Integer.valueOf(66), Long.valueOf(131072L));
    this.typeFlagsX.put(Integer.valueOf(22), Long.valueOf(65536L));
    this.typeFlagsX.put(Integer.valueOf(25), Long.valueOf(32768L));
    this.typeFlagsX.put(Integer.valueOf(21), Long.valueOf(16384L));
    this.typeFlagsX.put(Integer.valueOf(24), Long.valueOf(8192L));
    // filterItems tests these masks against getHiddenSong(), and checks this table before the
    // other one.
    this.typeFlagsY.put(Integer.valueOf(209), Long.valueOf(2L));
    this.typeFlagsY.put(Integer.valueOf(138), Long.valueOf(8L));
    this.typeFlagsY.put(Integer.valueOf(142), Long.valueOf(64L));
    this.typeFlagsY.put(Integer.valueOf(140), Long.valueOf(128L));
    this.typeFlagsY.put(Integer.valueOf(141), Long.valueOf(256L));
    this.typeFlagsY.put(Integer.valueOf(143), Long.valueOf(512L));
    this.typeFlagsY.put(Integer.valueOf(145), Long.valueOf(1024L));
    this.typeFlagsY.put(Integer.valueOf(208), Long.valueOf(2048L));
    this.typeFlagsY.put(Integer.valueOf(210), Long.valueOf(4096L));
    this.typeFlagsY.put(Integer.valueOf(47), Long.valueOf(8192L));
    this.typeFlagsY.put(Integer.valueOf(48), Long.valueOf(16384L));
    this.typeFlagsY.put(Integer.valueOf(51), Long.valueOf(65536L));
    this.typeFlagsY.put(Integer.valueOf(54), Long.valueOf(131072L));
    this.typeFlagsY.put(Integer.valueOf(57), Long.valueOf(262144L));
    this.typeFlagsY.put(Integer.valueOf(60), Long.valueOf(524288L));
    this.typeFlagsY.put(Integer.valueOf(62), Long.valueOf(1048576L));
    this.typeFlagsY.put(Integer.valueOf(64), Long.valueOf(2097152L));
    this.typeFlagsY.put(Integer.valueOf(65), Long.valueOf(4194304L));
    this.typeFlagsY.put(Integer.valueOf(220), Long.valueOf(16777216L));
    this.typeFlagsY.put(Integer.valueOf(221), Long.valueOf(33554432L));
    this.typeFlagsY.put(Integer.valueOf(223), Long.valueOf(67108864L));
    this.typeFlagsY.put(Integer.valueOf(231), Long.valueOf(268435456L));
    this.typeFlagsY.put(Integer.valueOf(232), Long.valueOf(536870912L));
    this.typeFlagsY.put(Integer.valueOf(234), Long.valueOf(1073741824L));
  }

  /**
   * Stable in-place exchange sort by ascending tempo. A smaller value steps back past larger ones
   * one swap at a time, so equal tempos keep their order. Example: tempos [3,1,2] become [1,3,2]
   * and then [1,2,3].
   */
  private static void sortByRank(List paramList)
  {
    int i = 0;
    while (true)
    {
      int j = paramList.size();
      if (i >= j)
        return;
      if ((i != 0) && (((Job)paramList.get(i - 1)).getTempo() > ((Job)paramList.get(i)).getTempo()))
      {
        Job localJob = (Job)paramList.get(i - 1);
        paramList.set(i - 1, paramList.get(i));
        paramList.set(i, localJob);
        i += -1;
      }
      else
      {
        i++;
      }
    }
  }

  // newest start time first
  private static void sortByDate(List paramList)
  {
    int i = 0;
    while (true)
    {
      int j = paramList.size();
      if (i >= j)
        return;
      // A swap happens when the earlier job starts before the later one, so larger start times
      // move toward the front.
      if ((i != 0) && (new Date(((Job)paramList.get(i - 1)).getStartTime()).before(new Date(((Job)paramList.get(i)).getStartTime()))))
      {
        Job localJob = (Job)paramList.get(i - 1);
        paramList.set(i - 1, paramList.get(i));
        paramList.set(i, localJob);
        i += -1;
      }
      else
      {
        i++;
      }
    }
  }

  /**
   * The same exchange sort, by ascending song number; it orders the final visible list.
   */
  private static void sortByType(List paramList)
  {
    int i = 0;
    while (true)
    {
      int j = paramList.size();
      if (i >= j)
        return;
      if ((i != 0) && (((Job)paramList.get(i - 1)).getSongNo() > ((Job)paramList.get(i)).getSongNo()))
      {
        Job localJob = (Job)paramList.get(i - 1);
        paramList.set(i - 1, paramList.get(i));
        paramList.set(i, localJob);
        i += -1;
      }
      else
      {
        i++;
      }
    }
  }

  /**
   * The result holds jobs that have a song number, no hide mark and flags 0, followed by every job
   * that filterItems returns with paramBoolean false, all sorted by song number. The call also
   * updates each job's active state through filterItems.
   */
  public final List getVisibleItems(List paramList, Document paramDocument)
  {
    ArrayList localArrayList1 = new ArrayList();
    for (int i = 0; i < paramList.size(); i++)
    {
      Job localJob = (Job)paramList.get(i);
      if ((localJob.getSongNo() != 0) && (localJob.getHide() == 0) && (localJob.getFlags() == 0))
        localArrayList1.add(localJob);
    }
    List localList = filterItems(paramList, paramDocument, false);
    for (int k = 0; k < localList.size(); k++)
    {
      Job localJob2 = (Job)localList.get(k);
      localArrayList1.add(localJob2);
    }
    sortByType(localArrayList1);
    return localArrayList1;
  }

  public final List filterItems(List paramList, Document paramDocument, boolean paramBoolean)
  {
    ArrayList localArrayList1 = new ArrayList();
    // These are the song numbers the document lists as extra. A job with one of these numbers is
    // active and is always collected.
    List localList = paramDocument.getExSong();
    ArrayList localArrayList2 = new ArrayList();
    // Index in paramList of the job to put first. It stays -1 unless a week match is found, and a
    // later match replaces an earlier one.
    int i = -1;
    for (int j = 0; j < paramList.size(); j++)
    {
      Job localJob2 = (Job)paramList.get(j);
      // Jobs with song number 0 are never collected, and their active state is left as it was.
      if (localJob2.getSongNo() == 0)
        continue;
      boolean added = false;
      if (localJob2.getHide() != 0)
      {
        added = true;
        localArrayList1.add(localJob2);
      }
      // A job with no start time, week 0, flags 1 and a positive normal value is collected even
      // though it is not hidden.
      if ((!added) && (localJob2.getStartTime() == 0L) && (localJob2.getWeek() == 0) && (localJob2.getFlags() == 1) && (localJob2.getNormal() > 0))
      {
        added = true;
        localArrayList1.add(localJob2);
      }
      boolean bool;
      if (this.typeFlagsY.containsKey(Integer.valueOf(localJob2.getSongNo())))
      {
        long l2 = ((Long)this.typeFlagsY.get(Integer.valueOf(localJob2.getSongNo()))).longValue();
        // The job is active only when every bit of its mask is set. Example: mask 8 with value 10
        // (binary 1010) gives 10 & 8 = 8, so the job is active. This branch does not collect the
        // job.
        bool = l2 == (l2 & paramDocument.getHiddenSong());
      }
      else if (!this.typeFlagsX.containsKey(Integer.valueOf(localJob2.getSongNo())))
      {
        if (localList.contains(Integer.valueOf(localJob2.getSongNo())))
        {
          bool = true;
          if (!added)
            localArrayList1.add(localJob2);
        }
        else if (localJob2.getFlags() != 4)
        {
          // Not extra and not flags 4, so the job is inactive and this branch does not collect it.
          bool = false;
        }
        else
        {
          // A flags-4 job is collected regardless, and it is active only while the stored VIP date
          // is positive.
          bool = this.prefs.getInt2("PREF_UserVipDate") > 0;
          if (!added)
            localArrayList1.add(localJob2);
        }
      }
      else
      {
        long l1 = ((Long)this.typeFlagsX.get(Integer.valueOf(localJob2.getSongNo()))).longValue();
        bool = l1 == (l1 & paramDocument.getOthers());
      }
      localJob2.setActive(bool);
      // a period whose end (MMDD) lies before its start runs into the next year
      int n = localJob2.getStartTime() > localJob2.getEndTime() ? 1 : 0;
      // Only inactive jobs are checked for a current date window, and only when the caller asks
      // for it.
      if ((!bool) && (paramBoolean))
      {
        Calendar localCalendar1 = Calendar.getInstance();
        Calendar localCalendar2 = Calendar.getInstance();
        Calendar localCalendar3 = Calendar.getInstance();
        // Start and end are MMDD numbers: 1201 gives month index 11 and day 1. The window runs
        // from 00:00:00 on the start day to 23:59:59 on the end day.
        localCalendar1.set(localCalendar1.get(Calendar.YEAR), (int)(localJob2.getStartTime() / 100L) - 1, (int)localJob2.getStartTime() % 100, 0, 0, 0);
        localCalendar2.set(localCalendar2.get(Calendar.YEAR) + n, (int)(localJob2.getEndTime() / 100L) - 1, (int)localJob2.getEndTime() % 100, 23, 59, 59);
        // Server time is in seconds and is scaled to milliseconds.
        localCalendar3.setTimeInMillis(paramDocument.getServerGmtTime() * 1000L);
        // a date in the next-year part of such a period: the period began last year
        if ((n == 1) && (localCalendar3.before(localCalendar1)))
        {
          // Example: for period 1201 to 0115 with the server date on 10 January, the window first
          // runs from 1 December this year to 15 January next year. That misses the date, so both
          // ends move back one year.
          localCalendar1.add(Calendar.YEAR, -1);
          localCalendar2.add(Calendar.YEAR, -1);
        }
        // A start of 0 means no period, so such a job can only match by week. On a match, the
        // job's start and end are overwritten with epoch milliseconds.
        if ((localJob2.getStartTime() != 0L) && (localCalendar3.after(localCalendar1)) && (localCalendar3.before(localCalendar2)))
        {
          localJob2.setStartTime(localCalendar1.getTime().getTime());
          localJob2.setEndTime(localCalendar2.getTime().getTime());
          localArrayList2.add(localJob2);
        }
        else if (localJob2.getWeek() == paramDocument.getServerGmtWeek())
        {
          // A job that is not in a window but falls in the server's current week is remembered by
          // its index.
          i = j;
        }
      }
    }
    sortByRank(localArrayList1);
    if (paramBoolean)
    {
      // The date list is sorted newest first, but inserting each job at index 0 reverses that
      // order. The front of the list therefore begins with the earliest start, and these jobs sit
      // ahead of the tempo-sorted jobs.
      sortByDate(localArrayList2);
      for (int m = 0; m < localArrayList2.size(); m++)
      {
        Job localJob1 = (Job)localArrayList2.get(m);
        localArrayList1.add(0, localJob1);
      }
      // The week job is the same object taken from paramList, and it goes to index 0 ahead of the
      // date-window jobs.
      if (i != -1)
        localArrayList1.add(0, (Job)paramList.get(i));
    }
    return localArrayList1;
  }
}
