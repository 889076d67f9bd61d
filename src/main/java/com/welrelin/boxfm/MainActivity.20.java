package com.welrelin.boxfm;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each Fetch thread below fills one of the outer list fields, so the matching list must be created
 * before the thread starts. A null list throws a NullPointerException in run(), and the catch
 * clauses do not handle it.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    static int i;

    String AudioPod_parent_directory;
    String AudioPod_folder_name;
    String AudioPod_image;

    /**
     * Each row is [parent_directory, folder_name, image]. This is not the order in which the keys
     * are read, so index-based readers depend on this layout.
     */
    ArrayList<ArrayList<String>> PodDetailsArray;
     /**
      * Each tab row is [root_folder, song_id, image_name, rating, likes]. The Recent, Trending and
      * TopRated lists all share this layout.
      */
     ArrayList<ArrayList<String>> AudPodDataRecentDetailsArray;
    ArrayList<ArrayList<String>> AudPodDataTrendingDetailsArray;
    ArrayList<ArrayList<String>> AudPodDataTopRatedDetailsArray;

    /**
     * Reads the folder list into PodDetailsArray. The lists are plain ArrayLists written from this
     * thread, so readers should wait until run() has returned.
     */
    class FetchAudioPodcastCategoryData extends Thread{

        String AudioPoddata = "";

        public void run(){
            try {
                // The list is cleared before the request. Any failure afterwards leaves it empty,
                // or holding only the rows parsed before the error.
                PodDetailsArray.clear();

                URL audioPodcastData = new URL("https://podcast-host.example/cpodget_folders.php?circaid=BoxFM&&dir=Audio");
                HttpURLConnection audiopoddata = (HttpURLConnection) audioPodcastData.openConnection();
                InputStream is = audiopoddata.getInputStream();
                BufferedReader bfr = new BufferedReader(new InputStreamReader(is));
                String line = "";
                // readLine drops line terminators and the lines are joined with no separator. This
                // still parses when the breaks fall between JSON tokens.
                while((line = bfr.readLine()) != null)
                {
                    AudioPoddata += line;
                }

                // An empty body skips parsing and leaves the list empty.
                if(!AudioPoddata.isEmpty()){
                    JSONObject AudPoddataObject = new JSONObject(AudioPoddata);
                    JSONArray jsonArray1 = AudPoddataObject.getJSONArray("Folder-list");
                    JSONObject AudPoddataJSONItem;
                    for(int i = 0; i < jsonArray1.length(); i++){
                        AudPoddataJSONItem = jsonArray1.getJSONObject(i);
                        AudioPod_folder_name = AudPoddataJSONItem.getString("folder_name");
                        AudPoddataJSONItem = jsonArray1.getJSONObject(i);
                        AudioPod_parent_directory = AudPoddataJSONItem.getString("parent_directory");
                        //image
                        AudPoddataJSONItem = jsonArray1.getJSONObject(i);
                        AudioPod_image = AudPoddataJSONItem.getString("image");
                        // The copy into a new ArrayList makes the row resizable and makes the cast
                        // below hold.
                        List dataList = new ArrayList<>(Arrays.asList(AudioPod_parent_directory, AudioPod_folder_name, AudioPod_image));
                        PodDetailsArray.add((ArrayList<String>) dataList);
                    }
                }
            }
            catch (MalformedURLException e) {
                // Failures are only printed. The caller gets no signal beyond an empty or partly
                // filled list.
                e.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            // No Runnable was given to this Thread, so Thread.run() does nothing here.
            super.run();
        }
    }

    /**
     * Fetches one tab's rows into AudPodDataRecentDetailsArray. The Trending and TopRated fetchers
     * match this one except for the data parameter and the target list.
     */
    class FetchAudioPodcastRecentTabData extends Thread{
        String AudioPodRecentdata = "";

        @Override
        public void run() {
            try {
                AudPodDataRecentDetailsArray.clear();

                // Trending uses data=0, TopRated data=1 and this tab data=3.
                URL audioPodcastData = new URL("https://podcast-host.example/cpodcategory_data.php?circaid=BoxFM&&dir=Audio&&data=3");
                HttpURLConnection audiopoddata = (HttpURLConnection) audioPodcastData.openConnection();
                InputStream inputStream = audiopoddata.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line = "";
                while((line = bufferedReader.readLine()) != null){
                    AudioPodRecentdata += line;
                }
                if(!AudioPodRecentdata.isEmpty()){
                    JSONObject recentdataObject = new JSONObject(AudioPodRecentdata);
                    JSONArray jsonArray = recentdataObject.getJSONArray("Data");
                    String root_folder;
                    String song_id;
                    String image_name;
                    String Rating;
                    String likes;
                    String listners;
                    // Every key read here must be present, including "listners". getString throws
                    // JSONException on a missing key, which ends the loop and keeps the rows
                    // already added.
                    for(int i=0; i<jsonArray.length(); i++){
                        root_folder = jsonArray.getJSONObject(i).getString("root_folder");
                        song_id = jsonArray.getJSONObject(i).getString("song_id");
                        image_name = jsonArray.getJSONObject(i).getString("image_name");
                        Rating = jsonArray.getJSONObject(i).getString("rating");
                        likes = jsonArray.getJSONObject(i).getString("likes");
                        listners = jsonArray.getJSONObject(i).getString("listners");

                        // Five fields are stored per row, and "listners" is not among them.
                        List dataList = new ArrayList<>(Arrays.asList(root_folder, song_id, image_name, Rating, likes));
                        AudPodDataRecentDetailsArray.add((ArrayList<String>) dataList);
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.run();
        }
    }

    class FetchAudioPodcastTrendingTabData extends Thread{
        String AudioPodRecentdata = "";

        @Override
        public void run() {
            try {
                // The list is cleared before the request, so a failed fetch leaves it empty or
                // partly filled.
                AudPodDataTrendingDetailsArray.clear();

                URL audioPodcastData = new URL("https://podcast-host.example/cpodcategory_data.php?circaid=BoxFM&&dir=Audio&&data=0");
                HttpURLConnection audiopoddata = (HttpURLConnection) audioPodcastData.openConnection();
                InputStream inputStream = audiopoddata.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line = "";
                while((line = bufferedReader.readLine()) != null){
                    AudioPodRecentdata += line;
                }
                if(!AudioPodRecentdata.isEmpty()){
                    JSONObject recentdataObject = new JSONObject(AudioPodRecentdata);
                    JSONArray jsonArray = recentdataObject.getJSONArray("Data");
                    String root_folder;
                    String song_id;
                    String image_name;
                    String Rating;
                    String likes;
                    String listners;
                    for(int i=0; i<jsonArray.length(); i++){
                        root_folder = jsonArray.getJSONObject(i).getString("root_folder");
                        song_id = jsonArray.getJSONObject(i).getString("song_id");
                        image_name = jsonArray.getJSONObject(i).getString("image_name");
                        Rating = jsonArray.getJSONObject(i).getString("rating");
                        likes = jsonArray.getJSONObject(i).getString("likes");
                        listners = jsonArray.getJSONObject(i).getString("listners");

                        List dataList = new ArrayList<>(Arrays.asList(root_folder, song_id, image_name, Rating, likes));
                        AudPodDataTrendingDetailsArray.add((ArrayList<String>) dataList);
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.run();
        }
    }

    class FetchAudioPodcastTopRatedTabData extends Thread{
        String AudioPodRecentdata = "";

        @Override
        public void run() {
            try {
                // The list is cleared before the request, so a failed fetch leaves it empty or
                // partly filled.
                AudPodDataTopRatedDetailsArray.clear();

                URL audioPodcastData = new URL("https://podcast-host.example/cpodcategory_data.php?circaid=BoxFM&&dir=Audio&&data=1");
                HttpURLConnection audiopoddata = (HttpURLConnection) audioPodcastData.openConnection();
                InputStream inputStream = audiopoddata.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line = "";
                while((line = bufferedReader.readLine()) != null){
                    AudioPodRecentdata += line;
                }
                if(!AudioPodRecentdata.isEmpty()){
                    JSONObject recentdataObject = new JSONObject(AudioPodRecentdata);
                    JSONArray jsonArray = recentdataObject.getJSONArray("Data");
                    String root_folder;
                    String song_id;
                    String image_name;
                    String Rating;
                    String likes;
                    String listners;
                    for(int i=0; i<jsonArray.length(); i++){
                        root_folder = jsonArray.getJSONObject(i).getString("root_folder");
                        song_id = jsonArray.getJSONObject(i).getString("song_id");
                        image_name = jsonArray.getJSONObject(i).getString("image_name");
                        Rating = jsonArray.getJSONObject(i).getString("rating");
                        likes = jsonArray.getJSONObject(i).getString("likes");
                        listners = jsonArray.getJSONObject(i).getString("listners");

                        List dataList = new ArrayList<>(Arrays.asList(root_folder, song_id, image_name, Rating, likes));
                        AudPodDataTopRatedDetailsArray.add((ArrayList<String>) dataList);
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.run();
        }
    }

}
